/*
 * WsServerMsg subtype with no fields; toString always returns the fixed text "Unknown".
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable data object Unknown : WsServerMsg() {
    override fun toString() = "Unknown"
}
