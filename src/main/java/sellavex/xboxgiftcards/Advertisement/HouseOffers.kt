package sellavex.xboxgiftcards.Advertisement

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import sellavex.xboxgiftcards.R

/**
 * Lists the house offers of res/values/arrays.xml; a picked offer opens its link and credits its
 * reward, in hundredths, through HouseOffersRewardHandler.
 */
class HouseOffers(internal var context: Context) {

    internal var coinsText: TextView? = null

    fun show(activity: Activity, coinsText: TextView): Boolean {
        // Keep the label so the reward handler can update it.
        this.coinsText = coinsText
        val links = activity.resources.getStringArray(R.array.house_offer_links)
        val rewards = activity.resources.getIntArray(R.array.house_offer_rewards)
        AlertDialog.Builder(activity)
                .setTitle(R.string.house_offers)
                .setItems(R.array.house_offer_titles) { _, which ->
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(links[which])))
                    HouseOffersRewardHandler(this)(rewards[which])
                }
                .show()
        return true
    }

}
