/*
 * Kotlinx-serializable record of one live session's viewer, sales and duration figures.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.SaleType
import kotlinx.serialization.Serializable

/**
 * Counter fields missing from decoded input take their zero defaults.
 */
@Serializable
data class AnalyticsSession(
    val liveId: String,
    val title: String,
    val format: SaleType,
    val date: String,
    val durationMin: Int = 0,
    val uniqueViewers: Int = 0,
    val peakViewers: Int = 0,
    val bidsOrClaims: Int = 0,
    val sales: Int = 0,
    val gmvIrr: Long = 0L,
)
