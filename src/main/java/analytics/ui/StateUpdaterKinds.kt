package analytics.ui

import androidx.compose.runtime.MutableState
import app.data.ResultState

// Kind 4 of MutableState.assign (moved out of StateUpdater.kt, held out): nothing in the build
// calls assign, and the nullable state it writes (app.data.ResultState) is defined nowhere.
private fun MutableState<Any?>.kinds(kind: Int, value: Any?) {
    when (kind) {
        4 -> {
            this.value = value as ResultState?
        }
    }
}
