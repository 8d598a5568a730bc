/*
 * Server message for a lot's final outcome and price within a live session.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.LotOutcome
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName value is the type tag kotlinx.serialization matches when decoding a WsServerMsg;
 * orderId defaults to null, so it may be absent.
 */
@Serializable
@SerialName("lot.result")
data class LotResultMsg(
    val lotId: String,
    val liveId: String,
    val result: LotOutcome,
    val priceIrr: Long,
    val orderId: String? = null,
) : WsServerMsg()
