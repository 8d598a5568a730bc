package shop.besarfeh.core.network.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer as D_2
import kotlinx.serialization.json.JsonElement

/**
 * As an object, a single D_2 instance for WsServerMsg is shared everywhere.
 */
object WsServerMsgSerializer : D_2<WsServerMsg>(WsServerMsg::class) {
    // The sealed serializer picks the subtype by the element's "type" key.
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<WsServerMsg> = WsServerMsg.serializer()
}
