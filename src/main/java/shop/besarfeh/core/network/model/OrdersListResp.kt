/*
 * Decodes a page of order summaries along with nextCursor and counts; each field falls back to its
 * default when absent.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OrdersListResp(
    val items: List<OrderSummary> = emptyList(),
    val nextCursor: String? = null,
    val counts: OrderCounts = OrderCounts(),
)
