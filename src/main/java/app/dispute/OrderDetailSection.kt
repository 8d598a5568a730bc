/*
 * Provides composable column sections for an order detail: two render its timeline through
 * EventTimeline, and one renders its shipments.
 */
package app.dispute

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.delivery.EventTimeline
import shop.besarfeh.core.network.model.OrderDetail

/**
 * Reads the same timeline as orderTimelineSection and renders it through EventTimeline.
 */
fun orderEventsSection(detail: OrderDetail): @Composable ColumnScope.() -> Unit = {
    EventTimeline(detail.timeline)
}

/**
 * Returns a lambda, so detail.shipments is read when the section is composed, not when the lambda
 * is built.
 */
fun orderShipmentsSection(detail: OrderDetail): @Composable ColumnScope.() -> Unit = {
    renderShipments(detail.shipments)
}

fun orderTimelineSection(detail: OrderDetail): @Composable ColumnScope.() -> Unit = {
    EventTimeline(detail.timeline)
}
