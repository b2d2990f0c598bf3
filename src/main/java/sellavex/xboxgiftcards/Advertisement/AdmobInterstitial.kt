package sellavex.xboxgiftcards.Advertisement

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class AdmobInterstitial(private var context: Context) {

    private var intertitialAd: InterstitialAd? = null

    init {
        intertitialAd = InterstitialAd(context)
        intertitialAd?.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"


        loadAd()
    }

    private fun loadAd() {
        intertitialAd?.loadAd(AdRequest.Builder().build())
    }

    /**
     * notloaded runs when no ad is ready; either way a new load starts so a later call may
     * succeed.
     */
    fun show(notloaded: () -> Unit) {
        if (intertitialAd != null && intertitialAd?.isLoaded!!) {
            intertitialAd?.show()
            loadAd()
        } else {
            notloaded()
            loadAd()
        }
    }

}
