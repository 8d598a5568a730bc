/*
 * Server message that pushes one lot's current state for a live session, stamped with server time.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("lot.update")
data class LotUpdate(
    val liveId: String,
    val lot: AuctionLot,
    val serverTime: String,
) : WsServerMsg()
