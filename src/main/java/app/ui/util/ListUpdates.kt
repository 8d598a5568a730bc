package app.ui.util

/**
 * The list with its first element whose [key] equals the key of [item] replaced by [item]; the
 * list itself when no element matches.
 */
fun <T> List<T>.replaceFirstMatching(item: T, key: (T) -> Any?): List<T> {
    val wanted = key(item)
    val index = indexOfFirst { key(it) == wanted }
    if (index < 0) return this
    return toMutableList().also { it[index] = item }
}
