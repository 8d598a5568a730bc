package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import shop.besarfeh.core.network.model.FulfillmentState

/** An order's tracking steps, in order; a failed delivery is a mark on its step, not a step. */
object OrderTracking {
    val steps = listOf(FulfillmentState.NOT_STARTED, FulfillmentState.PREPARING, FulfillmentState.IN_TRANSIT, FulfillmentState.DELIVERED)
}

/** The tracking step of the fulfilment state named [name]; a failed delivery stands at the in-transit step. */
fun shippingStepOf(name: String): Int =
    if (name == FulfillmentState.FAILED.name) OrderTracking.steps.indexOf(FulfillmentState.IN_TRANSIT)
    else OrderTracking.steps.indexOfFirst { it.name == name }.coerceAtLeast(0)

/** The tracking steps as dots joined by lines (DrawBehindLambda); the steps up to [step] are reached. */
@Composable
fun ShippingProgress(step: Int, modifier: Modifier) {
    val colors = appColors()
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    Row(modifier.fillMaxWidth()) {
        for (index in OrderTracking.steps.indices) {
            Box(Modifier.weight(1f).height(12.dp).drawBehind(DrawBehindLambda(index, isRtl, index < step, colors)), contentAlignment = Alignment.Center) {
                Box(Modifier.size(12.dp).clip(CircleShape).background(if (index <= step) colors.accent else colors.separator))
            }
        }
    }
}
