/*
 * Encodes an IntArray element by element and decodes by appending each int read to an
 * IntArrayBuilder, which toBuilder can start from an existing array.
 */
package app.serial.arrays

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/** Serializer for [IntArray] values. */
object IntArraySerializer : PrimitiveArrayListSerializer<Int, IntArray, IntArrayBuilder>(IntSerializer) {
    override fun IntArray.collectionSize(): Int = size

    override fun empty(): IntArray = IntArray(0)

    /**
     * For a 3-int array, ensureCapacity(10) copies into a buffer of max(10, 6) = 10 with position
     * 3, so ints read later are appended after the existing ones.
     */
    override fun IntArray.toBuilder(): IntArrayBuilder = IntArrayBuilder().also { it.buffer = this; it.position = size; it.ensureCapacity(10) }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: IntArrayBuilder, checkIndex: Boolean) {
        val element = decoder.decodeIntElement(descriptor, index)
        builder.ensureCapacity()
        builder.buffer[builder.position++] = element
    }

    override fun writeContent(encoder: CompositeEncoder, content: IntArray, size: Int) {
        for (i in 0 until size) encoder.encodeIntElement(descriptor, i, content[i])
    }
}
