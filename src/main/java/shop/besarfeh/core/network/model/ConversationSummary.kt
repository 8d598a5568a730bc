/*
 * Serializable model of one conversation; every field except id and peer has a default, so role
 * falls back to BUYER and payloads omitting the others still decode.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ChatState
import kotlinx.serialization.Serializable

@Serializable
data class ConversationSummary(
    val id: String,
    val role: ChatState = ChatState.BUYER,
    val peer: DmPeer,
    val lastMessage: DmLastMessage? = null,
    val unreadCount: Int = 0,
    val peerLastReadAt: String? = null,
    val updatedAt: String = "",
)
