package app.dispute.ui

import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.DmMessageKind

object DisputeComposables {
    /** [messages] with [message] in place of the one with its id, or added at the end. */
    @JvmStatic
    fun upsertMessage(messages: List<DmMessage>, message: DmMessage): List<DmMessage> =
        if (messages.any { it.id == message.id }) messages.map { if (it.id == message.id) message else it }
        else messages + message

    /** What a message without text shows in a conversation preview. */
    @JvmStatic
    fun getMessagePreview(message: DmMessage): String = when (message.kind) {
        DmMessageKind.TEXT -> message.body.orEmpty()
        DmMessageKind.IMAGE -> "تصویر"
        DmMessageKind.PRODUCT -> message.product?.title ?: "کالا"
        DmMessageKind.OFFER -> "لینک پرداخت"
    }
}
