package app.messaging

/**
 * Timeline entry holding system text under a key the caller supplies.
 */
data class SysMsg(val text: String, override val key: String) : ChatItem
