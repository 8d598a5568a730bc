package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ChatState
import shop.besarfeh.core.network.model.LiveStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Server -> client WebSocket messages.
 */
@Serializable
sealed class WsServerMsg {

    /** A bid on a lot was outbid; carries the new high bid. */
    @Serializable
    @SerialName("bid.outbid")
    data class BidOutbid(
        val lotId: String,
        val liveId: String,
        val highBidIrr: Long,
    ) : WsServerMsg()

    /** A new comment on a live. */
    @Serializable
    @SerialName("comment")
    data class Comment(
        val liveId: String,
        val comment: LiveComment,
    ) : WsServerMsg()

    /** A direct offer changed. */
    @Serializable
    @SerialName("direct_offer.update")
    data class DirectOfferUpdate(
        val offer: DirectOffer,
    ) : WsServerMsg()

    /** A conversation got a new message. */
    @Serializable
    @SerialName("dm.message")
    data class DmMessageMsg(
        val conversationId: String,
        val message: DmMessage,
    ) : WsServerMsg()

    /** The reaction set of a DM message changed. */
    @Serializable
    @SerialName("dm.reaction")
    data class DmReactionMsg(
        val conversationId: String,
        val messageId: String,
        val reactions: List<DmReaction> = emptyList(),
    ) : WsServerMsg()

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

