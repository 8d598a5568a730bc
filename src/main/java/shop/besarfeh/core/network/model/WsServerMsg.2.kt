package shop.besarfeh.core.network.model

import enums.ChatState
import enums.LiveStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class WsServerMsg {
    @Serializable @SerialName("hello")
    data class Hello(val serverTime: String) : WsServerMsg()

    @Serializable @SerialName("live.state")
    data class LiveState(
        val liveId: String,
        val status: LiveStatus,
        val serverTime: String,
    ) : WsServerMsg()

    @Serializable @SerialName("likes")
    data class Likes(val liveId: String, val count: Int) : WsServerMsg()

    @Serializable @SerialName("dm.typing")
    data class DmTyping(
        val conversationId: String,
        val role: ChatState,
    ) : WsServerMsg()

    @Serializable @SerialName("dm.read")
    data class DmRead(
        val conversationId: String,
        val readerRole: ChatState,
        val readAt: String,
    ) : WsServerMsg()
}
