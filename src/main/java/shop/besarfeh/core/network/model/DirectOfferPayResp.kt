/*
 * Serializable model grouping a direct offer with its order and wallet summaries.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DirectOfferPayResp(
    val offer: DirectOffer,
    val order: OrderSummary,
    val wallet: WalletSummary
)
