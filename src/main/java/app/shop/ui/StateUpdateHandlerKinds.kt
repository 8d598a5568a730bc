package app.shop.ui

import androidx.compose.runtime.MutableState
import app.dispute.ui.toggleFlag

// Kinds 14, 15 and 16 of StateUpdateHandler.invoke (moved out of StateUpdateHandler.kt): nothing in
// the build constructs StateUpdateHandler with these kinds, and toggleFlag is defined nowhere.
private fun StateUpdateHandler.kinds(state: MutableState<Any?>, kind: Int, p1: Any?) {
        when (kind) {
            // Kinds 14 to 16 share toggleFlag and accept a null argument.
            14, 15, 16 -> toggleFlag(state, p1 as Boolean?)
        }
}
