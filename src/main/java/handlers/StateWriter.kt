package handlers

import androidx.compose.runtime.MutableState

/** Writes the value it is called with into [state] (a panel's selection). */
class StateWriter(private val state: MutableState<Any?>, private val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
