package app.live2

import app.dispute.ui2.ItemRemover

/** Passes the last index of [items] to [remover] when the list is not empty. */
class RemoveLastEntryJob(private val items: List<Any?>, private val remover: ItemRemover) {
    suspend fun run() {
        // An empty list has lastIndex -1, which is never passed on.
        if (items.isNotEmpty()) {
            val idx = items.lastIndex
            remover.removeItem(idx)
        }
    }
}
