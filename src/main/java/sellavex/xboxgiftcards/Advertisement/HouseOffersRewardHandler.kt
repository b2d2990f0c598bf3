/*
 * Credits a HouseOffers reward: when invoked with a count rw, it adds rw × 0.01 coins to the
 * stored balance and refreshes the offers' label. For example, rw = 25 adds 0.25. The product is
 * computed as a Double and narrowed to Float before it is added.
 */
package sellavex.xboxgiftcards.Advertisement

import android.content.Context
import sellavex.xboxgiftcards.ex

internal class HouseOffersRewardHandler(private val offers: HouseOffers): (Int) -> Unit{

    override fun invoke(rw: Int) {
        offers.context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).edit().putFloat("coinsAmountGiftCardGenerator", offers.context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0.0f) + (rw * 0.01).toFloat()).commit()
        offers.ex {
            // coinsText is nullable, so the label update is skipped when no view has been
            // attached.
            offers.coinsText?.text = offers.context.getSharedPreferences("GiftCardGenerator", Context.MODE_PRIVATE).getFloat("coinsAmountGiftCardGenerator", 0.0f).toString()
        }
    }

}
