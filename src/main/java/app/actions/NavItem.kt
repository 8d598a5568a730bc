package app.actions

import androidx.compose.ui.graphics.vector.ImageVector

/** A bottom-bar tab: its route, label and icon; [showBadge] shows the open-orders count on it. */
data class NavItem(val route: String, val label: String, val icon: ImageVector, val showBadge: Boolean)
