package app.dispute

import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.OrderSummary

/** A tap on an order card of the dispute's order list (kind 3): [order] becomes the [selection]. */
class ClickAction(
    private val kind: Int,
    private val order: OrderSummary,
    private val selection: MutableState<OrderSummary?>,
) : () -> Unit {
    override fun invoke() {
        selection.value = order
    }
}
