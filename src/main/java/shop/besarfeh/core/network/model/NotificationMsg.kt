/*
 * Server message that wraps a single Notification under the "notification" tag.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("notification")
data class NotificationMsg(val notification: Notification) : WsServerMsg()
