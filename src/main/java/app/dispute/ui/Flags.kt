package app.dispute.ui

import androidx.compose.runtime.MutableState

/** Sets the flag held in [state] to [value]; a null [value] flips it (a null flag counts as off). */
fun toggleFlag(state: MutableState<Any?>, value: Boolean?) {
    state.value = value ?: (state.value != true)
}
