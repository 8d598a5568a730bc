package shop.besarfeh.core.network.model

import orderstate.ClosureStateSerializers
import orderstate.FulfillmentStateSerializers
import orderstate.ItemPaymentStateSerializers
import orderstate.PaymentStatus
import orderstate.ResolutionStateSerializers
import kotlinx.serialization.Serializable

/**
 * Five independent order axes; shipping payment uses PaymentStatus directly, unlike the others.
 * None has a default, so all are required when decoding.
 */
@Serializable
data class OrderAxes (
    val itemPaymentState: ItemPaymentStateSerializers,
    val shippingPaymentState: PaymentStatus,
    val fulfillmentState: FulfillmentStateSerializers,
    val resolutionState: ResolutionStateSerializers,
    val closureState: ClosureStateSerializers
)
