/*
 * Holds one direct message of a conversation for kotlinx serialization, with optional text,
 * attachments, product card, offer, reply and reactions.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable
import shop.besarfeh.core.network.model.DmMessageKind
import shop.besarfeh.core.network.model.ChatState

/**
 * Only id and conversationId are required when decoding; a missing kind becomes TEXT and a missing
 * senderRole becomes SYSTEM.
 */
@Serializable
data class DmMessage(
    val id: String,
    val conversationId: String,
    val kind: DmMessageKind = DmMessageKind.TEXT,
    val senderRole: ChatState = ChatState.SYSTEM,
    val fromMe: Boolean = false,
    val body: String? = null,
    val attachments: List<Attachment> = emptyList(),
    val product: ProductCard? = null,
    val offer: DirectOffer? = null,
    val createdAt: String = "",
    val replyTo: DmReplyTo? = null,
    val reactions: List<DmReaction> = emptyList(),
)
