/*
 * Chat list entry carrying a date label and its list key.
 */
package app.messaging

data class DateSeparatorKey(val label: String, override val key: String) : ChatItem {
    override fun toString(): String = "DateSep(label=$label, key=$key)"
}
