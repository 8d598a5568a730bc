/*
 * Callable bound to one index of a list held in Compose state, with constructor argument order
 * picking the mode; each call stores a new list instead of editing the old one.
 */
package app.seller.live

import androidx.compose.runtime.MutableState

// Mode 0 moves the item at [index] by the given offset; mode 1 sets the flag at [index].
internal class ReorderOrToggleAction private constructor(
    val mode: Int,
    val listState: MutableState<Any?>,
    val index: Int
) : (Any?) -> Unit {
    constructor(index: Int, listState: MutableState<Any?>) : this(0, listState, index)
    constructor(listState: MutableState<Any?>, index: Int) : this(1, listState, index)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val direction = p1 as Int
                val current = listState.value as List<Any?>
                val j = index + direction
                // An offset landing outside the list, e.g. index 0 with -1, writes back the same
                // list.
                listState.value = if (j in current.indices) {
                    // Swaps both entries: index 2 with offset 1 exchanges items 2 and 3.
                    current.toMutableList().also { it[index] = it[j]; it[j] = current[index] }
                } else {
                    current
                }
            }
            else -> {
                val checked = p1 as Boolean
                val current = listState.value as List<Boolean>
                listState.value = current.mapIndexed { i, v -> if (i == index) checked else v }
            }
        }
    }
}
