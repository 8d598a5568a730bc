/*
 * Holds a serializable shipping quote with fee, method and payer; the payer defaults to the buyer.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.OrderPayer
import kotlinx.serialization.Serializable

@Serializable
data class ShippingQuote(
    val feeIrr: Long,
    val method: String,
    val payer: OrderPayer = OrderPayer.BUYER,
)
