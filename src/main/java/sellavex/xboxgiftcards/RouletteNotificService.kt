package sellavex.xboxgiftcards

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started by RouletteService at 0:00: tells the user that the roulette is ready, then stops.
 */
class RouletteNotificService : Service() {

    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notifyReady(2, R.string.roulette_ready)
        return START_NOT_STICKY
    }

}
