/*
 * Holds one message with its sender role and name, body text and attachments, in a form
 * kotlinx.serialization can encode and decode.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable
import shop.besarfeh.core.network.model.ActorRole

/**
 * Decoding accepts input without isMine, attachments or readAt, filling in false, an empty list
 * and null.
 */
@Serializable
data class Message(
    val id: String,
    val senderRole: ActorRole,
    val senderName: String,
    val isMine: Boolean = false,
    val body: String,
    val attachments: List<Attachment> = emptyList(),
    val createdAt: String,
    val readAt: String? = null,
)
