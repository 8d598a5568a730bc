/*
 * Wraps a direct message as a chat item, keyed by the message id and carrying a first flag.
 */
package app.messaging

import shop.besarfeh.core.network.model.DmMessage

data class MessageItem(val message: DmMessage, val first: Boolean) : ChatItem {
    override val key: String get() = message.id

    override fun toString(): String = "Msg(m=$message, first=$first)"
}
