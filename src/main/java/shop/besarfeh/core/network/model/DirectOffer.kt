/*
 * Serializable direct offer tied to a conversation and a product, with prices in IRR and a status.
 * Defaults let decoding succeed when code, quantity, status, createdAt or the nullable fields are
 * absent.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.DirectOfferStatus
import kotlinx.serialization.Serializable

@Serializable
data class DirectOffer(
    val id: String,
    val code: String = "",
    val conversationId: String,
    val product: ProductCard,
    val quantity: Int = 1,
    val unitPriceIrr: Long,
    val basePriceIrr: Long? = null,
    val totalIrr: Long,
    val status: DirectOfferStatus = DirectOfferStatus.PENDING,
    val expiresAt: String,
    val orderId: String? = null,
    val createdAt: String = "",
    val paidAt: String? = null,
)
