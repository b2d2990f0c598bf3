package sellavex.xboxgiftcards

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.offertoro.sdk.sdk.OffersInit
import com.vungle.publisher.EventListener
import com.vungle.publisher.VunglePub
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE)
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    private fun tap(id: Int) {
        controller.get().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertCoins(expected: String) {
        assertEquals(expected, prefs.getFloat("coinsAmountGiftCardGenerator", 0f).toString())
        assertEquals(expected, controller.get().findViewById<TextView>(R.id.coins).text.toString())
    }

    @Test
    fun startShowsStoredBalanceAndStartsTimersThatAreNotRunning() {
        prefs.edit().putFloat("coinsAmountGiftCardGenerator", 1.5f).commit()
        RouletteService.isTimerRunning = true
        try {
            controller.setup()
        } finally {
            RouletteService.isTimerRunning = false
        }
        assertCoins("1.5")
        assertEquals(ClaimService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun admobVideoCreditsOneHundredthAndLoadsTheNext() {
        controller.setup()
        tap(R.id.admob_video)
        assertCoins("0.01")
        tap(R.id.admob_video)
        assertNull(ShadowToast.getLatestToast())
        assertCoins("0.02")
    }

    @Test
    fun admobInterstitialShowsAndLoadsTheNext() {
        controller.setup()
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out))
        try {
            tap(R.id.admob_interstitial)
            tap(R.id.admob_interstitial)
        } finally {
            System.setOut(console)
        }
        assertEquals(listOf("AdMob interstitial shown", "AdMob interstitial shown"), out.toString().trim().lines())
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun adcolonyVideoCreditsAndRequestsANewAdOnResume() {
        controller.setup()
        tap(R.id.adcolony_video)
        assertCoins("0.01")
        controller.pause().resume()
        tap(R.id.adcolony_video)
        assertCoins("0.02")
    }

    @Test
    fun unityVideoCredits() {
        controller.setup()
        tap(R.id.unity_video)
        assertCoins("0.01")
    }

    @Test
    fun vungleVideoCreditsOnlyASuccessfulView() {
        controller.setup()
        tap(R.id.vungle_video)
        assertCoins("0.01")
        val listeners = VunglePub::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(VunglePub.getInstance()) as Array<*>
        (listeners[0] as EventListener).onAdEnd(false, true)
        assertCoins("0.01")
    }

    @Test
    fun offerwallCreditAddsCoinsElseOtherCoins() {
        controller.setup()
        tap(R.id.offerwall)
        OffersInit.getInstance().offerWallListener.onOTOfferWallCredited(0.0, 2.0)
        assertCoins("2.0")
        OffersInit.getInstance().offerWallListener.onOTOfferWallCredited(5.0, 3.0)
        assertCoins("7.0")
    }

    @Test
    fun videoOfferCreditAddsItsAmount() {
        controller.setup()
        tap(R.id.offerwall)
        tap(R.id.video_offer)
        OffersInit.getInstance().videoOfferListener.onOTRVideoCredited(1.0)
        assertCoins("1.0")
    }

    @Test
    fun houseOfferOpensItsLinkAndCreditsItsReward() {
        controller.setup()
        tap(R.id.house_offers)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/offer-two", opened.dataString)
        assertCoins("0.5")
    }

}
