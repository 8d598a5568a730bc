package app.ui.components

import androidx.compose.runtime.Composable

/**
 * content is an optional composable slot drawn under the step, null by default.
 */
data class TimelineItem(
    val key: String,
    val title: String,
    val meta: String?,
    val state: TimelineState,
    val content: (@Composable () -> Unit)? = null,
)
