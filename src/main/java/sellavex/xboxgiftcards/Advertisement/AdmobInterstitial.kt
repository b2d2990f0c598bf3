/*
 * Keeps one AdMob interstitial, loads it on construction, and on each show call either shows it or
 * runs the caller's fallback; both branches then start another load.
 */
package sellavex.xboxgiftcards.Advertisement

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class AdmobInterstitial(private var context: Context) {

    private var interstitialAd: InterstitialAd? = null

    init {
        interstitialAd = InterstitialAd(context)
        interstitialAd?.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"


        loadAd()
    }

    private fun loadAd() {
        interstitialAd?.loadAd(AdRequest.Builder().build())
    }

    /**
     * notloaded runs whenever no ad is ready yet, for example when show is called before the first
     * load completes.
     */
    fun show(notloaded: () -> Unit) {
        if (interstitialAd != null && interstitialAd?.isLoaded!!) {
            interstitialAd?.show()
            loadAd()
        } else {
            notloaded()
            loadAd()
        }
    }

}
