package app.messaging

/** One row of a conversation's timeline; [key] is its lazy-list key, unique within the timeline. */
sealed interface ChatItem {
    val key: String
}
