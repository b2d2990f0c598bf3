/*
 * Starts Unity Ads with this object as its listener and adds to the float balance in the
 * "GiftCardGenerator" preferences when a rewarded ad finishes. init must run before showVideo, and
 * a finish callback can only refresh a label after showVideo has set coinsText.
 */
package sellavex.xboxgiftcards.Advertisement

import android.app.Activity
import android.content.Context
import android.widget.TextView

import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds

/**
 * Every completed Unity ad adds 0.01 to the shared coin balance.
 */
class UnityVideo (private var context: Context): IUnityAdsListener {
    /**
     * Declared lateinit, so reading it before showVideo throws; the try in onUnityAdsFinish
     * absorbs that.
     */
    private lateinit var coinsText : TextView

    fun init(activity: Activity){
        UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", this);
    }

    override fun onUnityAdsStart(placementId: String?) {

    }

    override fun onUnityAdsFinish(placementId: String?, finishState: UnityAds.FinishState?) {
            // Only a completed ad is credited; a skipped or failed one is not. For example, 1.25
            // becomes 1.26.
            if (finishState == UnityAds.FinishState.COMPLETED) context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putFloat("coinsAmountGiftCardGenerator", context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0f) + 0.01f).commit()

        // The label refresh runs for every finish state, so after a skip it shows the unchanged
        // balance.
        try {
            coinsText.text = context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0f).toString()

        }catch (e: Exception){}
    }

    override fun onUnityAdsError(error: UnityAds.UnityAdsError?, message: String?) {
    }

    override fun onUnityAdsReady(placementId: String?) {
    }

    fun showVideo(activity: Activity, coinsText: TextView) : Boolean{
        this.coinsText = coinsText
        // When the "rewardedVideo" placement is not ready, nothing is shown and false is returned;
        // the label is still stored for later callbacks.
        if(UnityAds.isReady("rewardedVideo")) {
            UnityAds.show(activity,"rewardedVideo")
            return true
        }else{
            return false
        }

    }


}
