/*
 * Serializable order status split into five independent axes (item payment, shipping payment,
 * fulfillment, resolution and closure), each held in its own type.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ClosureState
import shop.besarfeh.core.network.model.FulfillmentState
import shop.besarfeh.core.network.model.ItemPaymentState
import shop.besarfeh.core.network.model.PaymentStatus
import shop.besarfeh.core.network.model.ResolutionState
import kotlinx.serialization.Serializable

@Serializable
data class OrderAxes (
    val itemPaymentState: ItemPaymentState,
    val shippingPaymentState: PaymentStatus,
    val fulfillmentState: FulfillmentState,
    val resolutionState: ResolutionState,
    val closureState: ClosureState
)
