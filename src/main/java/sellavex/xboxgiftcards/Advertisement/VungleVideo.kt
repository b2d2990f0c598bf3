/*
 * Wraps the shared VunglePub instance to play ads and adds 0.01 to the float balance in the
 * "GiftCardGenerator" preferences after each successful view. init starts the SDK and registers
 * the event listener. showVideo stores the label to refresh and plays an ad only when one is
 * playable, and onResume passes the resume event to the SDK.
 */
package sellavex.xboxgiftcards.Advertisement

import android.app.Activity
import android.content.Context
import android.widget.TextView

import com.vungle.publisher.EventListener
import com.vungle.publisher.VunglePub

import sellavex.xboxgiftcards.ex

class VungleVideo(private var context: Context) {

    /**
     * Null until showVideo runs, so a credit before that updates only the stored balance.
     */
    private var coinsText: TextView? = null
    private val vungle: VunglePub = VunglePub.getInstance()

    fun init(activity: Activity){
        vungle.init(activity, "YOUR_VUNGLE_APP_ID")
        vungle.setEventListeners(object : EventListener {
            override fun onAdStart() {

            }

            override fun onAdEnd(wasSuccessfulView: Boolean, wasCallToActionClicked: Boolean) {
                // A call-to-action click alone earns nothing. For example, 0.5 becomes 0.51 only
                // when wasSuccessfulView is true.
                if (wasSuccessfulView) {
                    context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putFloat("coinsAmountGiftCardGenerator", context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0f) + 0.01f).commit()


                    ex{
                        coinsText?.text = context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0f).toString()
                    }
                }
            }

            override fun onAdPlayableChanged(isPlayable: Boolean) {

            }
            override fun onAdUnavailable(s: String) {
            }

            override fun onVideoView(isCompletedView: Boolean, watchedMillis: Int, videoDurationMillis: Int) {
            }
        })
    }

    fun showVideo(coinView: TextView): Boolean{
        coinsText = coinView
        // When no ad is playable, playAd is not called and false is returned.
        if (vungle.isAdPlayable()) {
            vungle.playAd()
            return true
        }else{
            return false
        }
    }

    /**
     * Passes the resume event to the shared VunglePub instance.
     */
    fun onResume(){
        vungle.onResume()
    }
}
