/*
 * Binds one message to a callback as a no-argument action chosen by kind. Kind 2 passes the id of
 * the message it replies to, and every other kind passes the message itself.
 */
package app.messaging

import shop.besarfeh.core.network.model.DmMessage

class MessageAction(
    private val callback: (Any?) -> Any,
    private val message: DmMessage,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
            0 -> {
                callback.invoke(message)
                Unit
            }
            1 -> {
                callback.invoke(message)
                Unit
            }
            2 -> {
                // The !! operator throws when replyTo is null, so kind 2 must only be built for
                // replies.
                val r = message.replyTo!!
                callback.invoke(r.id)
                Unit
            }
            3 -> {
                callback.invoke(message)
                Unit
            }
            else -> {
                callback.invoke(message)
                Unit
            }
        }
}
