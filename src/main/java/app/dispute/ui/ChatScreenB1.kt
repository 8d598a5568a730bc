@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.dispute.ui

import androidx.compose.runtime.MutableState

/** Sets a visibility flag held in [state] (the setter of a `var visible by state`). */
fun setVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
