package app.actions

import androidx.compose.ui.graphics.vector.ImageVector
import shop.besarfeh.core.network.model.ChecklistStep

/**
 * One destination of the seller section: its route, label and icon. The drawer counts the pending
 * dashboard tasks of the [gateStep] kinds on it, and [approvalEntryException] marks the direct
 * messages, which show the unread count.
 */
data class SellerDest(
    val route: String,
    val label: String,
    val icon: ImageVector,
    val gateStep: Set<ChecklistStep> = emptySet(),
    val approvalEntryException: Boolean = false,
)
