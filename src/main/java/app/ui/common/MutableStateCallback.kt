package app.ui.common

import androidx.compose.runtime.MutableState

/** The done-callback handed to an action (kind 5: a sheet's item): once the action succeeds, [state] is cleared. */
class MutableStateCallback(private val state: MutableState<*>, kind: Int) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(done: Boolean) {
        if (done) (state as MutableState<Any?>).value = null
    }
}
