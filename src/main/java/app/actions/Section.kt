/*
 * Describes a navigation entry; counts default to empty and unreadMessages to false.
 */
package app.actions

import androidx.compose.ui.graphics.vector.ImageVector

data class Section(
    val route: String,
    val label: String,
    val icon: ImageVector,
    val counts: Set<Any> = emptySet(),
    val unreadMessages: Boolean = false,
)
