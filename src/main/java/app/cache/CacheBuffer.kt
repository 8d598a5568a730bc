/*
 * Keeps one `data` slot and a `count` whose meaning depends on `kind`. Each method casts `data` to
 * one shape and only works on an instance built with that shape: a char array, a long array, a
 * list, or a map from CacheKey to size-sorted lists of weakly held bitmaps. The char methods
 * append text with amortised growth and can hand the array to a shared pool. The long methods keep
 * a duplicate-free prefix of length `count`. The map methods insert bitmaps and sweep out
 * collected ones every eleventh put. Only the three @Synchronized methods lock this instance.
 */
package app.cache

import android.graphics.Bitmap
import chars.CharArrayPools
import chars.PoolLimits
import java.lang.ref.WeakReference

@Suppress("UNCHECKED_CAST")
class CacheBuffer {

    /**
     * Fixed at construction; `toString` uses it to pick how `data` and `count` are rendered.
     */
    val kind: Int
    var data: Any? = null
    var count = 0

    /**
     * `flag` is not read, and `data` stays null until a caller assigns it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(data: Any?, count: Int, kind: Int) {
        this.kind = kind
        this.data = data
        this.count = count
    }

    /**
     * Kind 3 starts with a one-element list holding null and `count` 1. Every other kind gets the
     * empty map that `put` and `removeCollected` cast `data` to.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                this.count = 1
                this.data = listOf(null)
            }

            else -> {
                this.data = LinkedHashMap<CacheKey, MutableList<CacheEntry>>()
            }
        }
    }

    constructor(kind: Int, list: ArrayList<Any?>) {
        this.kind = kind
        when (kind) {
            5 -> {
                this.data = list
            }

            else -> {
                this.count = 0
                this.data = list
            }
        }
    }

    // Grows the char array to hold `extra` more chars, at least doubling relative to `size`.
    fun ensureCapacity(size: Int, extra: Int) {
        // Example: size 8, extra 3 and a 10-char array give required 11, so the array grows to 16
        // (the doubled size). Growth also happens when the array is exactly `required` long.
        val required = extra + size
        val array = data as CharArray
        if (array.size <= required) {
            val doubled = size * 2
            data = array.copyOf(if (required < doubled) doubled else required)
        }
    }

    infix fun appendText(text: String) {
        val len = text.length
        // Empty text returns before `data` is cast, so an empty append never grows the array.
        if (len == 0) return

        ensureCapacity(count, len)
        text.toCharArray(data as CharArray, count, 0, len)
        count += len
    }

    // Returns the char array to the shared pool if the pool has room for it.
    fun recycle() {
        // The array is pooled only while its length plus the pool's stored total stays under
        // PoolLimits.maxChars, and that total is then raised by the length; otherwise the array is
        // simply not kept.
        val charPool = CharArrayPools.shared
        val array = data as CharArray
        synchronized(charPool) {
            val total = charPool.a
            if (array.size + total < PoolLimits.maxChars) {
                charPool.a = total + array.size
                (charPool.b as ArrayDeque<CharArray>).addLast(array)
            }
        }
    }

    fun containsLong(value: Long): Boolean {
        // Linear scan over the first `count` slots only; values past `count` in the array are
        // ignored.
        for (i in 0..<count) {
            if ((data as LongArray)[i] == value) {
                return true
            }
        }
        return false
    }

    infix fun addLong(value: Long) {
        if (!containsLong(value)) {
            val index = count
            val array = data as LongArray
            // Capacity at least doubles, and the `index + 1` term lets a zero-length array grow to
            // one slot.
            if (index >= array.size) {
                data = array.copyOf(maxOf(index + 1, array.size * 2))
            }
            (data as LongArray)[index] = value
            if (index >= count) {
                count = index + 1
            }
        }
    }

    infix fun removeAt(index: Int) {
        if (index < count) {
            // Shifts later values left over the removed slot; an index at or past `count` is
            // ignored.
            for (i in index..<count - 1) {
                val array = data as LongArray
                array[i] = array[i + 1]
            }
            count--
        }
    }

    @Synchronized
    infix fun trimMemory(level: Int) {
        // Sweeps collected bitmaps for any level of 10 or more except 20.
        if (level >= 10 && level != 20) {
            removeCollected()
        }
    }

    @Synchronized
    fun put(
        key: CacheKey,
        bitmap: Bitmap,
        tags: Map<String, String>?,
        size: Int,
    ) {
        val entries = (data as LinkedHashMap<CacheKey, MutableList<CacheEntry>>)
            .getOrPut(key) { mutableListOf() }
        val bitmapId = System.identityHashCode(bitmap)
        val newEntry = CacheEntry(bitmapId, WeakReference(bitmap), tags, size)
        // Entries are kept sorted by size, largest first.
        var i = 0
        // Larger entries are skipped. Example: sizes [300, 200, 100] and a new 200-size bitmap
        // stop at index 1, which gives [300, new, 200, 100].
        while (i < entries.size) {
            val entry = entries[i]
            if (size < entry.size) {
                i++
                continue
            }
            // Only the entry at the stop position is checked for the same bitmap instance; a match
            // is replaced in place rather than duplicated.
            if (entry.identityHashCode == bitmapId && entry.bitmap.get() === bitmap) {
                entries[i] = newEntry
            } else {
                entries.add(i, newEntry)
            }
            break
        }
        // Nothing smaller or equal was found, so the new entry goes last.
        if (i == entries.size) {
            entries.add(newEntry)
        }
        // Compares before incrementing: the put that finds `count` at 10 triggers the sweep, which
        // resets `count` to 0.
        if (count++ >= 10) {
            removeCollected()
        }
    }

    override fun toString(): String {
        return when (kind) {
            2 -> "tokenValue = ${data as String}/tokenType = $count"
            4 -> (data as CharArray).concatToString(0, count)
            6 -> {
                var endReasonString = "null"
                // Maps `count` 1 and 2 to end-reason names; any other value prints as "null".
                when (count) {
                    1 -> {
                        endReasonString = "BoundReached"
                    }

                    2 -> {
                        endReasonString = "Finished"
                    }
                }
                "AnimationResult(endReason=$endReasonString, endState=$data)"
            }

            else -> super.toString()
        }
    }

    /**
     * Here `count` acts as a cursor into the list held by the list constructor.
     */
    fun hasNext() = count < (data as ArrayList<*>).size

    // Drops entries whose bitmaps have been garbage collected.
    @Synchronized
    fun removeCollected() {
        count = 0
        val iterator = (data as LinkedHashMap<CacheKey, MutableList<CacheEntry>>).values.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next()
            // Lists of zero or one entry are dropped whole when they are empty or their single
            // bitmap has been cleared.
            if (entries.size <= 1) {
                val first = entries.firstOrNull()
                if (first?.bitmap?.get() == null) {
                    iterator.remove()
                }
                continue
            }
            var removed = 0
            for (i in 0 until entries.size) {
                // `removed` offsets the shifting. Example: for [A, x, x, D] with both x cleared,
                // i=1 and i=2 both test index 1, and then i=3 tests D at index 1.
                val index = i - removed
                if (entries[index].bitmap.get() == null) {
                    entries.removeAt(index)
                    removed++
                }
            }
            // Keys whose lists end up empty are removed, so the map never keeps empty lists.
            if (entries.isEmpty()) {
                iterator.remove()
            }
        }
    }
}
