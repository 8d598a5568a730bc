package app.ui.components

/**
 * content is an optional untyped two-argument function, null by default.
 */
data class TimelineItem(
    val key: String,
    val title: String,
    val meta: String?,
    val state: TimelineState,
    val content: Function2<*, *, *>? = null,
)
