package shop.besarfeh.core.network.model

import k3.D_2

/**
 * As an object, a single D_2 instance for WsServerMsg is shared everywhere.
 */
object WsServerMsgSerializer : D_2<WsServerMsg>(WsServerMsg::class)
