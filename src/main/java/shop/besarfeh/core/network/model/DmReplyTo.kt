/*
 * Serializable summary of a replied-to message where only id is required, and sender role,
 * direction, kind and preview fall back to their defaults when missing.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ChatState
import shop.besarfeh.core.network.model.DmMessageKind
import kotlinx.serialization.Serializable

@Serializable
data class DmReplyTo(
    val id: String,
    val senderRole: ChatState = ChatState.SYSTEM,
    val fromMe: Boolean = false,
    val kind: DmMessageKind = DmMessageKind.TEXT,
    val preview: String = "",
)
