/*
 * Keeps one fetch outcome in a Compose state that starts at LoadingState. load() runs the fetch in
 * its AppScope, and data reads the current value through get().
 */
package app.booking

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.api.LoadingState
import app.api.ValueProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FetchController(
    val scope: CoroutineScope,
    val fetch: suspend () -> Any?,
) {
    val data: Any? get() = state.get()

    val stateValue: MutableState<ValueProvider<*>> = mutableStateOf(LoadingState)

    val state: ValueProvider<*> get() = stateValue.value!!

    fun load(silent: Boolean) {
        scope.launch {
            collectResult(this@FetchController, fetch, silent)
        }
    }
}
