package app.dispute

// Content-type lookup for a lazy list: reads the item at the index, no item has a content type.
class ItemAccessor(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    /**
     * Every branch reads items[index], so an index outside 0 until items.size throws
     * IndexOutOfBoundsException even though the result is always null.
     */
    override fun invoke(index: Int): Any? = when (kind) {
        0 -> { items[index]; null }
        1 -> { items[index]; null }
        2 -> { items[index]; null }
        3 -> { items[index]; null }
        4 -> { items[index]; null }
        5 -> { items[index]; null }
        6 -> { items[index]; null }
        7 -> { items[index]; null }
        8 -> { items[index]; null }
        9 -> { items[index]; null }
        10 -> { items[index]; null }
        11 -> { items[index]; null }
        12 -> { items[index]; null }
        else -> { items[index]; null }
    }
}
