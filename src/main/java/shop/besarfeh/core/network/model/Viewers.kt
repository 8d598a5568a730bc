/*
 * Server message with serial name "viewers", pairing a live id with its viewer count.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("viewers")
data class Viewers(val liveId: String, val count: Int) : WsServerMsg()
