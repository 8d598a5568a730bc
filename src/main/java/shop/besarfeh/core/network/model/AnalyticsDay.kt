/*
 * Serializable per-date totals; absent amount and counts decode as zero.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsDay(
    val date: String,
    val gmvIrr: Long = 0,
    val orders: Int = 0,
    val viewers: Int = 0,
)
