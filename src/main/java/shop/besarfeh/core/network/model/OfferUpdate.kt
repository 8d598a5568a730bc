/*
 * Server message that pushes one FirstNOffer's current state for a live session, stamped with
 * server time.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("offer.update")
data class OfferUpdate(
    val liveId: String,
    val offer: FirstNOffer,
    val serverTime: String,
) : WsServerMsg()
