/*
 * Serializable live-session payload: title, format, scheduledAt and plannedDurationMin are
 * required, while the nullable fields default to null and may be omitted.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.SaleType
import kotlinx.serialization.Serializable

@Serializable
data class LiveInput(
    val title: String,
    val description: String? = null,
    val coverMediaId: String? = null,
    val categoryId: String? = null,
    val format: SaleType,
    val scheduledAt: String,
    val plannedDurationMin: Int,
    val policyNotes: String? = null,
)
