package app.dispute.ui2

/** Removes the entry at an index of a list it owns (RemoveLastEntryJob passes the last index). */
fun interface ItemRemover {
    fun removeItem(index: Int)
}
