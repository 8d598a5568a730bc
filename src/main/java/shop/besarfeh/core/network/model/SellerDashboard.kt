/*
 * Serializable snapshot of a seller's dashboard, combining status, checklist, an optional next
 * live card, KPIs and actions.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ApplicationStatus
import kotlinx.serialization.Serializable

/**
 * The defaults make a missing key decode as NOT_STARTED, an empty list, no live card or a default
 * SellerKpis.
 */
@Serializable
data class SellerDashboard(
    val sellerStatus: ApplicationStatus = ApplicationStatus.NOT_STARTED,
    val checklist: List<ChecklistItem> = emptyList(),
    val nextLive: LiveCard? = null,
    val kpis: SellerKpis = SellerKpis(),
    val actions: List<DashboardAction> = emptyList(),
)
