package app.messaging

/**
 * Timeline marker shown while sending, keyed "sending" by default.
 */
data class SendingMark(override val key: String = "sending") : ChatItem
