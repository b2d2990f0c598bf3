/*
 * Counts elapsed time toward a 30-minute mark, keeping it in the GiftCardGenerator preferences as
 * minutes and seconds. onStartCommand stops at once if 30 minutes are already stored; otherwise it
 * schedules a task that ticks every second. Each tick adds one second and rolls into minutes after
 * 59. When a tick finds 30 minutes it starts TimerService and stops this service. Because the
 * count lives in preferences, a recreated service continues from the stored time.
 */
package sellavex.xboxgiftcards

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.util.Timer
import java.util.TimerTask

class ClaimService : Service() {

    companion object {
        /**
         * Mirrors whether this service's timer is scheduled: set in startTimer, cleared in
         * stopService and onDestroy.
         */
        var isTimerRunning = false
    }

    /**
     * A cancelled Timer cannot schedule again; each service instance gets its own, created with
     * the object.
     */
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

        //If value(minutes) in sharedpreferences is 30(minutes) or more than stop service
        //OR start timer
        if(applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getInt("minutesGiftCardGenerator", 0) >= 30){
            stopService()
        } else{
            startTimer()
        }

        // START_STICKY lets the system recreate the service after it is killed, and the stored
        // count resumes from where it stopped.
        return START_STICKY
    }

    inner class ClaimTextUpdateTimer : TimerTask(){
        override fun run() {

            if(applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getInt("minutesGiftCardGenerator", 0) < 30){

                // Seconds run 0 to 59: 12:58 becomes 12:59, and the next tick writes 13:00 through
                // the else branch.
                if(applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getInt("secondsGiftCardGenerator", 0) < 59){

                    applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putInt("secondsGiftCardGenerator", applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getInt("secondsGiftCardGenerator", 0) + 1).commit()

                } else{
                    applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putInt("minutesGiftCardGenerator", applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getInt("minutesGiftCardGenerator", 0) + 1).commit()
                    // Minutes and seconds are written in two separate commits, so a reader between
                    // them can briefly see 13:59.
                    applicationContext.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putInt("secondsGiftCardGenerator", 0).commit()

                }

            } else{
                println("OOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOPS!!!)")
                // Starts TimerService before cancelling, so the next stage begins as this one
                // ends.
                startService(Intent(applicationContext, TimerService::class.java))
                stopService()
            }

        }
    }


    private fun startTimer(){
        isTimerRunning = true

        timer.schedule(ClaimTextUpdateTimer(), 0, 1000)
    }

    private fun stopService(){
        isTimerRunning = false
        timer.cancel()

        stopSelf()
    }

}
