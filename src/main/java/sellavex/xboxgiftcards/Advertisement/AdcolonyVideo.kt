/*
 * Pays out and manages AdColony rewarded interstitials. init configures the SDK, registers a
 * reward listener and asks onResume for the first ad. Each reward adds 0.01 to the coin balance
 * stored as a float in the GiftCardGenerator preferences, then rewrites the label that showVideo
 * last stored. showVideo plays the cached ad, and onResume requests a new ad whenever nothing is
 * cached or the cached ad has expired. The label must be passed to showVideo before a reward
 * arrives.
 */
package sellavex.xboxgiftcards.Advertisement

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyReward
import com.adcolony.sdk.AdColonyRewardListener
import com.adcolony.sdk.AdColonyZone
import sellavex.xboxgiftcards.ex

class AdcolonyVideo(internal var context: Context){

    private var adcolonyVideo: AdColonyInterstitial? = null

    /**
     * Lateinit: assigned only in showVideo, so reading it before the first showVideo call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var coins: TextView

    fun init(activity: Activity){
        AdColony.configure(activity, "ADCOLONY_APP_ID", "ADCOLONY_ZONE_ID")
        AdColony.setRewardListener(object : AdColonyRewardListener{
            // Reads, adds and writes back in one expression, so 0.05 stored becomes 0.06; with
            // nothing stored it starts from 0.0.
            override fun onReward(p0: AdColonyReward?) {
                //Success receive coins
                context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putFloat("coinsAmountGiftCardGenerator", context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0.0f) + 0.01f).commit()

                this@AdcolonyVideo.ex {
                    coins.text = context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0.0f).toString()
                }
            }
        })

        // Requests an ad straight after configuring, so one can already be filled when showVideo
        // is first called.
        onResume(activity)
    }

    fun showVideo(coins: TextView): Boolean {
        this.coins = coins
        // The cached ad is not cleared after it is shown, so a later onResume depends on isExpired
        // to fetch a fresh one.
        if(adcolonyVideo != null && adcolonyVideo?.show() == true){
            return true
        }

        return false
    }

    fun onResume(activity: Activity){
        // Skips the request while a live ad is cached, so repeated resumes do not stack requests.
        if(adcolonyVideo == null || adcolonyVideo?.isExpired == true){
            AdColony.requestInterstitial("ADCOLONY_ZONE_ID", object : AdColonyInterstitialListener(){
                override fun onRequestFilled(p0: AdColonyInterstitial) {
                    adcolonyVideo = p0
                }

                override fun onRequestNotFilled(p0: AdColonyZone?) {
                    super.onRequestNotFilled(p0)
                }

                // Re-requests with this same listener, so the replacement ad also lands in
                // onRequestFilled.
                override fun onExpiring(p0: AdColonyInterstitial?) {
                    super.onExpiring(p0)
                    AdColony.requestInterstitial("ADCOLONY_ZONE_ID", this)
                }
            })
        }
    }

}
