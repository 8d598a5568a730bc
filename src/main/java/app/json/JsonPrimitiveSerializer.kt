/*
 * Reads and writes JSON primitives by telling null apart from literals. Decoding pulls a whole
 * JsonElement from the JSON decoder and accepts it only when it is a primitive. Encoding hands
 * JsonNull to JsonNullSerializer and any other primitive to JsonLiteralSerializer.
 */
package app.json

import serial.descriptors.e_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import m3.m_2

object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", e_2.j)

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val input = decoder.asJsonDecoder()
        val element = input.decodeJsonElement()
        if (element is JsonPrimitive) return element
        // Objects and arrays reach this point. The thrown value is built from -1, a message naming
        // the element's actual class, and the element's text.
        throw m_2.e(-1, "Unexpected JSON element, expected JsonPrimitive, had ${element::class}", element.toString())
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        encoder.asJsonEncoder()
        // A non-null primitive is cast to JsonLiteral, so this branch expects JsonNull and
        // JsonLiteral to be the only primitive forms it receives.
        if (value is JsonNull) encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
        else encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
    }
}
