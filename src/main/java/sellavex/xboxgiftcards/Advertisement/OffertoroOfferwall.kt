/*
 * Sets up the OfferToro offer wall and video SDK, and turns its credit callbacks into additions to
 * a float coin balance stored in the "GiftCardGenerator" shared preferences under
 * "coinsAmountGiftCardGenerator". init must run first: it configures the SDK with the device's
 * ANDROID_ID as the user id, creates the SDK instance on an activity and registers both listeners.
 * show stores the TextView that the callbacks refresh after each credit and then opens the wall;
 * showVideo opens a video offer without changing that view. Each credit reads the balance, adds to
 * it and writes it back with commit, which blocks until the value is stored.
 */
package sellavex.xboxgiftcards.Advertisement

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.widget.TextView

import com.offertoro.sdk.OTOfferWallSettings
import com.offertoro.sdk.interfaces.OfferWallListener
import com.offertoro.sdk.interfaces.VideoOfferListener
import com.offertoro.sdk.sdk.OffersInit

class OffertoroOfferwall(private var context: Context){
    /**
     * Label refreshed after each credit; it stays null until show is called, and until then the ?.
     * skips the update.
     */
    private var coinsText: TextView? = null


    fun init(activity: Activity) {
        // init offerwall
        OTOfferWallSettings.getInstance().configInit("YOUR_OFFERTORO_APP_ID", "YOUR_OFFERTORO_SECRET_KEY", Settings.Secure.getString(context.contentResolver,Settings.Secure.ANDROID_ID))
        OffersInit.getInstance().create(activity)
        OffersInit.getInstance().setOfferWallListener(object : OfferWallListener {
            override fun onOTOfferWallInitSuccess() {

            }

            override fun onOTOfferWallInitFail(s: String) {
            }

            override fun onOTOfferWallOpened() {

            }

            // Only one of the two amounts is added: coins when nonzero, otherwise otherCoins. For
            // example, a stored 2.0 with coins 0.0 and otherCoins 5.0 becomes 7.0, while coins 3.0
            // and otherCoins 5.0 gives 5.0.
            override fun onOTOfferWallCredited(coins: Double, otherCoins: Double) {

                // The check runs after conversion to Float, so it tests the same value that gets
                // added.
                if (coins.toFloat() != 0f) {
                    // A missing balance reads as 0f, so the first credit stores the amount itself.
                    context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putFloat("coinsAmountGiftCardGenerator", context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0f) + coins.toFloat()).commit()

                }else if (otherCoins.toFloat() != 0f) {
                    context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putFloat("coinsAmountGiftCardGenerator", context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0f) + otherCoins.toFloat()).commit()

                }
                // Runs after either branch, so the label shows the stored balance even when both
                // amounts were zero and nothing was added.
                try {
                    coinsText?.text = context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0f).toString()

                } catch (e: Exception) {
                }

            }

            override fun onOTOfferWallClosed() {
            }
        })
        OffersInit.getInstance().setVideoOfferListener(object : VideoOfferListener {
            override fun onOTRVideosInitSuccess() {

            }

            override fun onOTRVideosInitFail(s: String) {
            }

            override fun onOTRVideoAvailability(b: Boolean) {
            }

            override fun onOTRVideoStart() {
            }

            // A video credit adds v to the stored balance and refreshes the label.
            override fun onOTRVideoCredited(v: Double) {
                context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putFloat("coinsAmountGiftCardGenerator", context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0f) + v.toFloat()).commit()

                try {
                    coinsText?.text = context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0f).toString()

                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Always returns true; the result does not report whether the wall opened.
     */
    fun show(activity: Activity, coinsText: TextView ): Boolean{
        this.coinsText = coinsText
        OffersInit.getInstance().showOfferWall(activity)
        return true
    }

    fun showVideo(activity: Activity) {
        OffersInit.getInstance().showVideoOffer(activity);
    }
}
