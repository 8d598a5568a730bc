/*
 * Refreshes the view model in response to socket messages. Mode 0 reacts only to notifications,
 * and any other mode reacts only to lot results and reservation updates. All other messages are
 * ignored.
 */
package app.shop.ui

import shop.besarfeh.core.network.model.LotResultMsg
import shop.besarfeh.core.network.model.NotificationMsg
import shop.besarfeh.core.network.model.ReservationUpdate
import shop.besarfeh.core.network.model.WsServerMsg

internal class SocketEventHandler(private val eventHandler: ListViewModel, private val mode: Int) :
    (WsServerMsg) -> Unit {

    override fun invoke(msg: WsServerMsg) {
        when (this.mode) {
            0 -> if (msg is NotificationMsg) {
                this.eventHandler.refresh()
            }

            else -> if (msg is LotResultMsg || msg is ReservationUpdate) {
                this.eventHandler.refresh()
            }
        }
    }
}
