/*
 * Holds the full detail of one order as an immutable serializable value: identifiers, status and
 * tab, product, store, prices, and nested payment, shipment, timeline, dispute and allowed-action
 * data.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.DisplayStatus
import shop.besarfeh.core.network.model.OrderAction
import shop.besarfeh.core.network.model.OrderStatus
import shop.besarfeh.core.network.model.SourceType
import kotlinx.serialization.Serializable

/**
 * When decoding with kotlinx.serialization, a missing property without a default makes decoding
 * fail. Missing properties that have defaults take them instead: the lists become empty, the flags
 * false and the optional fields null.
 */
@Serializable
data class OrderDetail(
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
    val axes: OrderAxes,
    val address: Address? = null,
    val shippingQuote: ShippingQuote? = null,
    val payment: PaymentBreakdown,
    val shipments: List<ShipmentAttempt> = emptyList(),
    val timeline: List<OrderEvent> = emptyList(),
    val dispute: DisputeSummary? = null,
    val allowedActions: List<OrderAction> = emptyList(),
    val productSnapshot: ProductSnapshot,
    val buyerContact: BuyerContact? = null,
)
