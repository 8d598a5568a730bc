package shop.besarfeh.core.network.model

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
}
