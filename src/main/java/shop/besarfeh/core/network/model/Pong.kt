/*
 * Server reply tagged "pong" that carries only the server's time.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pong")
data class Pong(val serverTime: String) : WsServerMsg()
