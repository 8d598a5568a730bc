/*
 * Serializable payload pairing one conversation summary with its messages; when absent, messages
 * decode as an empty list and hasMore as false.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ConversationDetail(
    val conversation: ConversationSummary,
    val messages: List<DmMessage> = emptyList(),
    val hasMore: Boolean = false,
)
