package app.ui.components

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The app-wide queue of short messages that ToastHost shows. An item's id is the time in
 * milliseconds at which it leaves the queue, so the host knows how long to keep it.
 */
object SnackbarQueue {
    /** How long a message stays when the caller gives no duration. */
    private const val DEFAULT_DURATION_MS = 4000L

    @JvmField
    val queue = MutableStateFlow<List<ToastItem>>(emptyList())

    private var lastId = 0L

    @JvmStatic
    fun show(message: String) = enqueue(DEFAULT_DURATION_MS, null, NoticeLevel.Neutral, message, null)

    @JvmStatic
    fun showInfo(message: String) = enqueue(DEFAULT_DURATION_MS, null, NoticeLevel.Info, message, null)

    @JvmStatic
    fun showSuccess(message: String) = enqueue(DEFAULT_DURATION_MS, null, NoticeLevel.Success, message, null)

    @JvmStatic
    fun showError(message: String) = enqueue(DEFAULT_DURATION_MS, null, NoticeLevel.Danger, message, null)

    /** Adds a message with an optional action button labelled [actionLabel]. */
    @JvmStatic
    fun enqueue(durationMs: Long, action: (() -> Unit)?, tone: NoticeLevel, message: String, actionLabel: String?) {
        val id = synchronized(this) {
            // Expiry times double as ids, so two messages queued in the same millisecond are
            // kept apart by one millisecond.
            lastId = maxOf(System.currentTimeMillis() + durationMs, lastId + 1)
            lastId
        }
        queue.update { it + ToastItem(id, tone, message, actionLabel, action) }
    }

    @JvmStatic
    fun removeById(id: Long) {
        queue.update { items -> items.filter { it.id != id } }
    }
}
