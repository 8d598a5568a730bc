/*
 * A ChatItem with the fixed key "typing". Equality and hashing depend only on that key, so all
 * instances count as equal.
 */
package app.messaging

/** Keyed marker whose key is always "typing". */
class TypingMark : ChatItem {
    override val key: String = "typing"

    /**
     * Any two TypingMark instances compare equal because their keys are the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TypingMark) {
            return false
        }
        return key == other.key
    }

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "TypingMark(key=$key)"
}
