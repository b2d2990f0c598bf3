/*
 * Runs the roulette cooldown as a countdown stored in preferences as minutes and seconds.
 * onStartCommand starts a one-second task if any time remains and otherwise stops. Each tick takes
 * one second off, borrowing a minute when the seconds reach zero. At 0:00 it sets
 * isReadyRouletteGiftCardGenerator to true, starts RouletteNotificService and stops.
 * isTimerRunning tracks whether the countdown is scheduled, and the stored time lets a recreated
 * service resume.
 */
package sellavex.xboxgiftcards

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.util.Timer
import java.util.TimerTask

class RouletteService : Service() {

    companion object {

        /**
         * Set in startTimer and cleared in stopService and onDestroy, so other code can tell
         * whether the countdown is scheduled.
         */
        var isTimerRunning = false

    }

    private var timer = Timer()

    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {

    }

    override fun onDestroy() {
        isTimerRunning = false
        timer.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Either field above zero means time remains: 0:40 starts through this branch, and 2:00
        // starts through the minutes branch.
        if(applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getInt("secondsRouletteGiftCardGenerator", 0) > 0){

            println("Timer Started")

            //Start Timer
            startTimer()
        } else if(applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getInt("minutesRouletteGiftCardGenerator", 0) > 0){

            println("Timer Started")

            //Start Timer
            startTimer()

        } else{
            println("Timer Stoped")
            stopService()
        }

        // START_STICKY lets the system recreate the service, and the stored time resumes the
        // countdown.
        return START_STICKY
    }


    private fun startTimer() {
        isTimerRunning = true

        timer.schedule(RouletteTextUpdateTimer(), 0, 1000)

    }

    private fun stopService() {
        isTimerRunning = false
        timer.cancel()

        stopSelf()
    }

    inner class RouletteTextUpdateTimer : TimerTask(){
        override fun run() {

            // Passes for any non-negative minutes, so only a negative stored value makes a tick do
            // nothing.
            if(applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getInt("minutesRouletteGiftCardGenerator", 0) >= 0){

                // The seconds are counted down first, for example 2:15 becomes 2:14.
                if(applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getInt("secondsRouletteGiftCardGenerator", 0) > 0){

                    applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putInt("secondsRouletteGiftCardGenerator", applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getInt("secondsRouletteGiftCardGenerator", 0) - 1).commit()

                } else if(applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getInt("minutesRouletteGiftCardGenerator", 0) > 0){
                    applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putInt("minutesRouletteGiftCardGenerator", applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getInt("minutesRouletteGiftCardGenerator", 0) - 1).commit()
                    applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putInt("secondsRouletteGiftCardGenerator", 59).commit()

                } else{
                    // Reached only at 0:00. The flag is stored so that readers of the preferences
                    // see the roulette as ready after this service has stopped.
                    applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putBoolean("isReadyRouletteGiftCardGenerator", true).commit()
                    println("Timer Finished")
                    startService(Intent(applicationContext, RouletteNotificService::class.java))
                    stopService()
                }

            }

        }
    }

}
