/*
 * Serializable request body of product id, quantity and unit price; none of the three fields has a
 * default, so all are required.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateOfferBody(
    val productId: String,
    val quantity: Int,
    val unitPriceIrr: Long,
)
