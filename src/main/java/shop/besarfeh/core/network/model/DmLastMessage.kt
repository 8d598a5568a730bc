package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.DmMessageKind
import kotlinx.serialization.Serializable

/** Compact preview of the most recent message in a thread. */
@Serializable
data class DmLastMessage(
    val kind: DmMessageKind = DmMessageKind.TEXT,
    val preview: String = "",
    val fromMe: Boolean = false,
    val createdAt: String = "",
)
