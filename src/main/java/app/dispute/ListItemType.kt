package app.dispute

/** The content type of row [index] of [items]: its item's class. */
class ListItemType(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass?.name
}
