/*
 * Draws timeline rows: a label filling the row and its time in a secondary-colored caption. One
 * variant sorts order events with OrderEventTimeComparator; the other turns each shipment
 * attempt's timestamps into labelled steps ordered by time. @JvmName is needed because both
 * parameters erase to List and would otherwise clash on the JVM.
 */
package app.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.TimeFormatter
import shop.besarfeh.core.network.model.OrderEvent
import shop.besarfeh.core.network.model.ShipmentAttempt

/** The events of an order, oldest first, each with its time (the rows of OrderTimelineBlock). */
@Composable
fun EventTimeline(events: List<OrderEvent>) {
    val colors = appColors()
    // The cast lets sortedWith take the comparator for a List<OrderEvent>; it sorts a copy,
    // leaving events unchanged.
    @Suppress("UNCHECKED_CAST")
    for (event in events.sortedWith(OrderEventTimeComparator() as Comparator<Any?>)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(event.title, Modifier.weight(1f), style = TextStyles.bodyStyle)
            Text(TimeFormatter.format(event.createdAt), style = TextStyles.captionStyle.copy(color = colors.textSecondary))
        }
    }
}

/** The steps the shipment attempts have taken, oldest first, each with its time (ShippingSectionContent's timeline). */
@JvmName("ShipmentTimeline")
@Composable
fun EventTimeline(shipments: List<ShipmentAttempt>) {
    val colors = appColors()
    // Each attempt yields four steps; the steps of all attempts merge into one list, so those of a
    // retried shipment interleave by time.
    val steps = shipments.flatMap { listOf("آماده‌سازی" to it.packedAt, "اعلام فروشنده: تحویل پیک شد" to it.inTransitAt, "تحویل" to it.deliveredAt, "تحویل ناموفق" to it.failedAt) }
    for ((label, at) in steps.filter { it.second != null }.sortedBy { it.second }) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(label, Modifier.weight(1f), style = TextStyles.bodyStyle)
            // The filter above drops null times, so at!! only sees set values.
            Text(TimeFormatter.format(at!!), style = TextStyles.captionStyle.copy(color = colors.textSecondary))
        }
    }
}
