package app.serial.arrays

import kotlin.math.max

/** Growable buffer of ints; [build] returns the filled part as an [IntArray]. */
class IntArrayBuilder : ArrayBuilder() {
    lateinit var buffer: IntArray
    @JvmField
    var position: Int = 0

    // Grows to at least twice the current size.
    override fun ensureCapacity(requiredSize: Int) {
        if (buffer.size < requiredSize)
            // Grows to whichever is larger, the requested size or double the size. Size 4 asking
            // for 5 becomes 8; asking for 20 gives 20.
            buffer = buffer.copyOf(max(requiredSize, buffer.size * 2))
    }

    override fun getSize(): Int = position

    override fun build(): IntArray {
        // Returns a copy trimmed to the written length, so later writes to the builder never show
        // in the returned array.
        return buffer.copyOf(position)
    }
}
