package app.messaging

/**
 * Timeline entry for an unsent image, keyed "p-" plus the image key.
 */
data class PendingMsg(val img: PendingImage) : ChatItem {
    override val key: String
        get() = "p-${img.key}"
}
