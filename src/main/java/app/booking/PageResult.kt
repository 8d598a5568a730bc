/*
 * One fetched page: its items, an optional next-page token and extra data.
 */
package app.booking

data class PageResult(
    val items: List<Any?>,
    val next: String?,
    val extra: Any?,
)
