/*
 * Holds one order's summary for a list: statuses, source, product, store, prices and optional
 * live, dispute and conversation references.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.DisplayStatus
import shop.besarfeh.core.network.model.OrderStatus
import shop.besarfeh.core.network.model.SourceType
import kotlinx.serialization.Serializable

/**
 * Defaulted fields may be absent when decoding; all others, including itemPriceIrr, must be
 * present.
 */
@Serializable
data class OrderSummary(
    val id: String,
    val code: String,
    val createdAt: String,
    val displayStatus: DisplayStatus,
    val tab: OrderStatus,
    val actionRequired: Boolean = false,
    val sourceType: SourceType,
    val product: OrderProduct,
    val store: StoreSummary,
    val liveId: String? = null,
    val liveTitle: String? = null,
    val itemPriceIrr: Long,
    val shippingFeeIrr: Long? = null,
    val hasOpenDispute: Boolean = false,
    val conversationId: String? = null,
)
