/*
 * Serializes a JsonObject as a map from string keys to JSON elements and reuses the library's
 * JsonObject descriptor. Both directions first call the library's internal JSON check on the
 * encoder or decoder, which is why internal-member visibility errors are suppressed. The map
 * itself is then handled by MapSerializer, with JsonElementSerializer for the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.asJsonEncoder

object JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.json.JsonObjectSerializer.descriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        // Called only for its check that the decoder belongs to the JSON format. The map is read
        // through the plain decoder passed in.
        decoder.asJsonDecoder()
        // The decoded key/value map is wrapped as-is into a JsonObject.
        return JsonObject(MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        encoder.asJsonEncoder()
        MapSerializer(String.serializer(), JsonElementSerializer).serialize(encoder, value)
    }
}
