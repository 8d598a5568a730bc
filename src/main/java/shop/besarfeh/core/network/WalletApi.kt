package shop.besarfeh.core.network

import app.api.ApiClientProvider
import app.api.randomId
import shop.besarfeh.core.network.model.TopupBody
import shop.besarfeh.core.network.model.TopupContext
import shop.besarfeh.core.network.model.TopupIntent
import shop.besarfeh.core.network.model.WalletResp

/** The buyer wallet calls of the top-up screens. */
object WalletApi {
    suspend fun wallet(): WalletResp = ApiClientProvider.get().wallet()

    /**
     * Creates a top-up of [amountIrr] paid by card [cardId], under a fresh idempotency key; the
     * intent's redirectUrl is the bank gateway page to open.
     */
    suspend fun startTopup(amountIrr: Long, cardId: String, context: TopupContext?, returnPath: String?): TopupIntent =
        ApiClientProvider.get().createTopup(TopupBody(amountIrr, cardId, context, returnPath), randomId())

    suspend fun topupIntent(id: String): TopupIntent = ApiClientProvider.get().topup(id)
}
