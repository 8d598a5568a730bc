/*
 * Immutable row data: an id, title, optional subtitle, label and code, a timestamp and a count.
 */
package app.shop.ui

import app.ui.components.StatusLabel

internal class TitledItem(
    val id: String,
    val title: String,
    val subtitle: String?,
    val kind: StatusLabel?,
    val code: String?,
    val timestamp: Long,
    val count: Int,
)
