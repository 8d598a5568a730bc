/*
 * Serializable record pairing a checklist step kind with a count and a link string.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ChecklistStep
import kotlinx.serialization.Serializable

@Serializable
data class DashboardAction(
    val kind: ChecklistStep,
    val count: Int,
    val link: String,
)
