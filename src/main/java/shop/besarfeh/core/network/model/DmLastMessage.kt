package shop.besarfeh.core.network.model

import enums.DmMessageKindSerializers
import kotlinx.serialization.Serializable

/** Compact preview of the most recent message in a thread. */
@Serializable
data class DmLastMessage(
    val kind: DmMessageKindSerializers = DmMessageKindSerializers.TEXT,
    val preview: String = "",
    val fromMe: Boolean = false,
    val createdAt: String = "",
)
