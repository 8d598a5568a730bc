/*
 * Converts values to and from a serialized form in one of two ways, chosen by the constructor. The
 * key/value form treats each value as a two-element structure: serialize splits it with getKey and
 * getValue, and deserialize reads both elements and passes them to combine. The base-class form
 * reads a JSON object and picks a WsServerMsg subtype from its "type" field. When writing, it uses
 * the serializer found for the value's runtime class.
 */
package app.serial.arrays

import app.dispute.ui2.DisputeUi
import descriptors.SerialKinds
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import shop.besarfeh.core.network.model.WsServerMsg

/**
 * Serializer with two modes. Mode 0 reads and writes a key/value pair using the
 * key and value serializers; mode 1 picks the [WsServerMsg] subtype from the
 * JSON "type" field and writes values with their own class serializer.
 */
abstract class HybridSerializer2 : KSerializer<Any> {
    /**
     * Set once by the constructor: 0 for the key/value form and 1 for the base-class form. Any
     * value other than 0 takes the base-class branches below.
     */
    @JvmField
    val mode: Int
    /** Key serializer in mode 0, base class in mode 1. */
    @JvmField
    val first: Any
    /** Value serializer in mode 0, descriptor in mode 1. */
    @JvmField
    val second: Any

    constructor(keySerializer: KSerializer<*>, valueSerializer: KSerializer<*>) {
        mode = 0
        first = keySerializer
        second = valueSerializer
    }

    override fun deserialize(decoder: Decoder): Any {
        when (mode) {
            0 -> {
                val structureDescriptor = descriptor
                val composite = decoder.beginStructure(structureDescriptor)
                // Marks an element that has not been read yet.
                val marker = SerialInternals.NULL_MARKER
                // Both start as the marker rather than null, so a decoded null element still
                // counts as present.
                var key: Any? = marker
                var value: Any? = marker
                while (true) {
                    // Elements may arrive in any order, and -1 ends the structure. A repeated
                    // index overwrites the element read earlier.
                    val index = composite.decodeElementIndex(descriptor)
                    if (index == -1) {
                        break
                    }
                    if (index != 0) {
                        if (index != 1) {
                            throw SerializationException("Invalid index: $index")
                        }
                        value = composite.decodeSerializableElement(descriptor, 1, second as KSerializer<Any?>, null)
                        continue
                    }
                    key = composite.decodeSerializableElement(descriptor, 0, first as KSerializer<Any?>, null)
                }
                // Both elements are required: a structure holding only a value fails here with the
                // 'key' message.
                if (key === marker) {
                    throw SerializationException("Element 'key' is missing")
                }
                if (value === marker) {
                    throw SerializationException("Element 'value' is missing")
                }
                val result = combine(key, value)
                composite.endStructure(structureDescriptor)
                return result
            }
            else -> {
                // The base-class form needs a JSON decoder. It first reads the whole element as a
                // tree, so the "type" field can be checked before a serializer is chosen, then
                // decodes that same tree.
                val jsonDecoder = DisputeUi.toJsonDecoder(decoder)
                val element = jsonDecoder.decodeJsonElement()
                // The element must be a JSON object, since jsonObject throws otherwise. A missing
                // "type" gives null and an explicit JSON null gives the text "null", and both fall
                // to Unknown.
                val type = element.jsonObject["type"]?.jsonPrimitive?.content
                // For example {"type":"pong"} decodes as WsServerMsg.Pong, while {"type":"ping"}
                // or any other unlisted name decodes as WsServerMsg.Unknown instead of failing.
                val serializer: KSerializer<out WsServerMsg> = when (type) {
                    "direct_offer.update" -> WsServerMsg.DirectOfferUpdate.serializer()
                    "wallet.updated" -> WsServerMsg.WalletUpdated.serializer()
                    "dm.reaction" -> WsServerMsg.DmReactionMsg.serializer()
                    "lot.result" -> WsServerMsg.LotResultMsg.serializer()
                    "lot.update" -> WsServerMsg.LotUpdate.serializer()
                    "live.state" -> WsServerMsg.LiveState.serializer()
                    "pong" -> WsServerMsg.Pong.serializer()
                    "hello" -> WsServerMsg.Hello.serializer()
                    "likes" -> WsServerMsg.Likes.serializer()
                    "offer.update" -> WsServerMsg.OfferUpdate.serializer()
                    "viewers" -> WsServerMsg.Viewers.serializer()
                    "notification" -> WsServerMsg.NotificationMsg.serializer()
                    "bid.outbid" -> WsServerMsg.BidOutbid.serializer()
                    "comment" -> WsServerMsg.Comment.serializer()
                    "dm.read" -> WsServerMsg.DmRead.serializer()
                    "dm.message" -> WsServerMsg.DmMessageMsg.serializer()
                    "dm.typing" -> WsServerMsg.DmTyping.serializer()
                    "reservation.update" -> WsServerMsg.ReservationUpdate.serializer()
                    else -> WsServerMsg.Unknown.serializer()
                }
                return jsonDecoder.json.decodeFromJsonElement(serializer, element)
            }
        }
    }

    override val descriptor: SerialDescriptor
        get() = second as SerialDescriptor

    /**
     * Mode 0 writes the key at element 0 and the value at element 1, the indices that deserialize
     * expects.
     */
    override fun serialize(encoder: Encoder, value: Any) {
        when (mode) {
            0 -> {
                val composite = encoder.beginStructure(descriptor)
                val structureDescriptor = descriptor
                val key = value.getKey()
                composite.encodeSerializableElement(structureDescriptor, 0, first as KSerializer<Any?>, key)
                composite.encodeSerializableElement(descriptor, 1, second as KSerializer<Any?>, value.getValue())
                composite.endStructure(descriptor)
                return
            }
            else -> {
                val baseClass = first as KClass<*>
                val subClass = value::class
                val serializers = arrayOf<KSerializer<*>>()
                // The serializer is looked up by the value's runtime class, not the base class.
                // constructSerializer runs first with no type-argument serializers, then the
                // BuiltinSerializers table is tried.
                val serializer = SerialInternals.constructSerializer(subClass.java, *serializers)
                    ?: BuiltinSerializers.byClass[subClass]
                if (serializer != null) {
                    (serializer as KSerializer<Any>).serialize(encoder, value)
                    return
                }
                val unregistered = value::class
                val name = unregistered.simpleName ?: unregistered.toString()
                val scope = "in the scope of '" + baseClass.simpleName + "'"
                throw SerializationException(
                    "Class '" + name + "' is not registered for polymorphic serialization " + scope +
                        ".\nMark the base class as 'sealed' or register the serializer explicitly."
                )
            }
        }
    }

    /**
     * Base-class form: first holds the class. second is set from a call given the serial name
     * JsonContentPolymorphicSerializer<simple name of the class>, the POLYMORPHIC kind and no
     * element descriptors.
     */
    constructor(baseClass: KClass<*>) {
        mode = 1
        first = baseClass
        second = android.gov.nist.core.e_2.k(
            "JsonContentPolymorphicSerializer<" + baseClass.simpleName + ">",
            SerialKinds.POLYMORPHIC,
            arrayOf<SerialDescriptor>()
        )
    }

    /**
     * Used only by the key/value form: serialize calls getKey and getValue on the value, and
     * deserialize passes the decoded pair to combine.
     */
    abstract fun Any.getKey(): Any?

    abstract fun Any.getValue(): Any?

    abstract fun combine(key: Any?, value: Any?): Any
}
