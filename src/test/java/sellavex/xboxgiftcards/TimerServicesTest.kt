package sellavex.xboxgiftcards

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimerServicesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE)

    private fun time(minutes: String, seconds: String) = "${prefs.getInt(minutes, 0)}:${prefs.getInt(seconds, 0)}"

    @Test
    fun claimCountsUpToThirtyMinutesThenStartsTimerService() {
        prefs.edit().putInt("minutesGiftCardGenerator", 4).putInt("secondsGiftCardGenerator", 58).commit()
        val service = Robolectric.buildService(ClaimService::class.java).create().get()

        service.ClaimTextUpdateTimer().run()
        assertEquals("4:59", time("minutesGiftCardGenerator", "secondsGiftCardGenerator"))
        service.ClaimTextUpdateTimer().run()
        assertEquals("5:0", time("minutesGiftCardGenerator", "secondsGiftCardGenerator"))
        assertEquals(null, shadowOf(app).nextStartedService)

        prefs.edit().putInt("minutesGiftCardGenerator", 30).commit()
        service.ClaimTextUpdateTimer().run()
        assertEquals(TimerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun rouletteCountsDownToZeroThenMarksReadyAndStartsRouletteNotificService() {
        prefs.edit().putInt("minutesRouletteGiftCardGenerator", 2).putInt("secondsRouletteGiftCardGenerator", 0).commit()
        val service = Robolectric.buildService(RouletteService::class.java).create().get()

        service.RouletteTextUpdateTimer().run()
        assertEquals("1:59", time("minutesRouletteGiftCardGenerator", "secondsRouletteGiftCardGenerator"))

        prefs.edit().putInt("minutesRouletteGiftCardGenerator", 0).putInt("secondsRouletteGiftCardGenerator", 1).commit()
        service.RouletteTextUpdateTimer().run()
        assertEquals("0:0", time("minutesRouletteGiftCardGenerator", "secondsRouletteGiftCardGenerator"))
        assertFalse(prefs.getBoolean("isReadyRouletteGiftCardGenerator", false))

        service.RouletteTextUpdateTimer().run()
        assertTrue(prefs.getBoolean("isReadyRouletteGiftCardGenerator", false))
        assertEquals(RouletteNotificService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun rouletteWithNothingLeftToCountStopsAtOnce() {
        val controller = Robolectric.buildService(RouletteService::class.java).create().startCommand(0, 1)
        assertFalse(RouletteService.isTimerRunning)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun notificationServicesTellTheUserAndStop() {
        val timer = Robolectric.buildService(TimerService::class.java).create().startCommand(0, 1).get()
        val roulette = Robolectric.buildService(RouletteNotificService::class.java).create().startCommand(0, 1).get()

        val texts = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .map { it.extras.getString(Notification.EXTRA_TEXT) }
        assertEquals(listOf(app.getString(R.string.claim_ready), app.getString(R.string.roulette_ready)), texts)
        assertTrue(shadowOf(timer).isStoppedBySelf)
        assertTrue(shadowOf(roulette).isStoppedBySelf)
    }

}
