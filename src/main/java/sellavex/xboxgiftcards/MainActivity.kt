package sellavex.xboxgiftcards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import sellavex.xboxgiftcards.Advertisement.AdcolonyVideo
import sellavex.xboxgiftcards.Advertisement.AdmobInterstitial
import sellavex.xboxgiftcards.Advertisement.AdmobVideo
import sellavex.xboxgiftcards.Advertisement.HouseOffers
import sellavex.xboxgiftcards.Advertisement.OffertoroOfferwall
import sellavex.xboxgiftcards.Advertisement.UnityVideo
import sellavex.xboxgiftcards.Advertisement.VungleVideo

/**
 * The launcher: shows the stored coin balance, one button per ad wrapper, and starts the claim and
 * roulette timers when they are not running.
 */
class MainActivity : Activity() {

    private lateinit var coins: TextView
    private lateinit var adcolonyVideo: AdcolonyVideo
    private lateinit var vungleVideo: VungleVideo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        coins = findViewById(R.id.coins)

        val admobVideo = AdmobVideo(this)
        val admobInterstitial = AdmobInterstitial(this)
        adcolonyVideo = AdcolonyVideo(this)
        val unityVideo = UnityVideo(this)
        vungleVideo = VungleVideo(this)
        val offertoroOfferwall = OffertoroOfferwall(this)
        val houseOffers = HouseOffers(this)
        adcolonyVideo.init(this)
        unityVideo.init(this)
        vungleVideo.init(this)
        offertoroOfferwall.init(this)

        button(R.id.admob_video) { admobVideo.show(coins) }
        button(R.id.admob_interstitial) { admobInterstitial.show { noAd() }; true }
        button(R.id.adcolony_video) { adcolonyVideo.showVideo(coins) }
        button(R.id.unity_video) { unityVideo.showVideo(this, coins) }
        button(R.id.vungle_video) { vungleVideo.showVideo(coins) }
        button(R.id.offerwall) { offertoroOfferwall.show(this, coins) }
        button(R.id.video_offer) { offertoroOfferwall.showVideo(this); true }
        button(R.id.house_offers) { houseOffers.show(this, coins) }

        if (!ClaimService.isTimerRunning) {
            startService(Intent(this, ClaimService::class.java))
        }
        if (!RouletteService.isTimerRunning) {
            startService(Intent(this, RouletteService::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        coins.text = getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0.0f).toString()
        adcolonyVideo.onResume(this)
        vungleVideo.onResume()
    }

    /**
     * Wires a button to its wrapper's show call; a false return means no ad is ready.
     */
    private fun button(id: Int, show: () -> Boolean) {
        findViewById<Button>(id).setOnClickListener {
            if (!show()) {
                noAd()
            }
        }
    }

    private fun noAd() {
        Toast.makeText(this, R.string.no_ad, Toast.LENGTH_SHORT).show()
    }

}
