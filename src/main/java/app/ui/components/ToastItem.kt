/*
 * One toast notice, with an optional action label and its callback.
 */
package app.ui.components

data class ToastItem(
    val id: Long,
    val tone: NoticeLevel,
    val message: String,
    val actionLabel: String? = null,
    val onAction: (() -> Unit)? = null,
)
