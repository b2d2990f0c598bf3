/*
 * Wraps the AdMob rewarded video. Construction takes the shared rewarded instance, attaches a
 * listener and starts the first load. show stores the coin label and plays the ad only if one is
 * loaded. Each reward adds 0.01 to the same preference balance the AdColony wrapper uses, so both
 * ad sources feed one total. Closing an ad starts the next load.
 */
package sellavex.xboxgiftcards.Advertisement

import android.content.Context
import android.widget.TextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import sellavex.xboxgiftcards.ex

class AdmobVideo(internal var context: Context){

    private var rewardedVideo: RewardedVideoAd? = null

    /**
     * Lateinit, set only by show; the reward callback reads it, so a reward before any show call
     * would find it unassigned.
     */
    internal lateinit var coinsText: TextView

    init {
        rewardedVideo = MobileAds.getRewardedVideoAdInstance(context)
        rewardedVideo?.rewardedVideoAdListener = object : RewardedVideoAdListener{
            // Reloading on close is what makes a later show find a loaded ad. A failed load is not
            // retried here.
            override fun onRewardedVideoAdClosed() {
                loadVideo()
            }

            override fun onRewardedVideoAdLeftApplication() {

            }

            override fun onRewardedVideoAdLoaded() {

            }

            override fun onRewardedVideoAdOpened() {

            }

            // Read-modify-write on the stored float: a balance of 0.10 becomes 0.11.
            override fun onRewarded(p0: RewardItem?) {
                context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putFloat("coinsAmountGiftCardGenerator", context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0.0f) + 0.01f).commit()
                ex {
                    coinsText.text = context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0.0f).toString()
                }
            }

            override fun onRewardedVideoStarted() {

            }

            override fun onRewardedVideoAdFailedToLoad(p0: Int) {

            }
        }

        loadVideo()
    }

    private fun loadVideo(){
        rewardedVideo?.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY", AdRequest.Builder().build())
    }

    fun show(coinsView: TextView): Boolean {
        this.coinsText = coinsView

        // isLoaded is read with !!, so show returns false without playing when loading has not
        // finished.
        if(rewardedVideo != null && rewardedVideo?.isLoaded!!){
            rewardedVideo?.show()
            return true
        }

        return false
    }

}
