package app.ui.components

import shop.besarfeh.core.network.model.FulfillmentState

/** An order's tracking steps, in order; a failed delivery is a mark on its step, not a step. */
object OrderTracking {
    val steps = listOf(FulfillmentState.NOT_STARTED, FulfillmentState.PREPARING, FulfillmentState.IN_TRANSIT, FulfillmentState.DELIVERED)
}
