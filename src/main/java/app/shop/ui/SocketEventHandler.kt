package app.shop.ui

import shop.besarfeh.core.network.model.WsServerMsg

internal class SocketEventHandler(private val eventHandler: Controller, private val mode: Int) :
    (WsServerMsg) -> Unit {

    override fun invoke(msg: WsServerMsg) {
        // Mode 0 refreshes only on notifications. Other modes refresh on lot results or
        // reservation updates, and all other messages are ignored.
        when (this.mode) {
            0 -> if (msg is WsServerMsg.NotificationMsg) {
                this.eventHandler.refresh()
            }

            else -> if (msg is WsServerMsg.LotResultMsg || msg is WsServerMsg.ReservationUpdate) {
                this.eventHandler.refresh()
            }
        }
    }
}
