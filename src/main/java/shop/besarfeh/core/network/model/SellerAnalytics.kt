/*
 * Bundles a seller's analytics for one range: daily figures, sessions, products and finance.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/**
 * Only range must be present when decoding; missing lists become empty and finance falls back to a
 * default AnalyticsFinance().
 */
@Serializable
data class SellerAnalytics(
    val range: AnalyticsRange,
    val daily: List<AnalyticsDay>    = emptyList(),
    val sessions: List<AnalyticsSession> = emptyList(),
    val products: List<AnalyticsProduct> = emptyList(),
    val finance: AnalyticsFinance    = AnalyticsFinance(),
)
