package shop.besarfeh.core.network.model

import dm.ChatState
import dm.DmMessageKindSerializers
import kotlinx.serialization.Serializable

/**
 * Only id is required; absent fields decode as SYSTEM, not mine, TEXT, empty preview.
 */
@Serializable
data class DmReplyTo(
    val id: String,
    val senderRole: ChatState = ChatState.SYSTEM,
    val fromMe: Boolean = false,
    val kind: DmMessageKindSerializers = DmMessageKindSerializers.TEXT,
    val preview: String = "",
)
