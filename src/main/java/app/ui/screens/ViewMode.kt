package app.ui.screens

import androidx.compose.runtime.MutableState

/** A screen's display mode; ActionDispatcher kind 3 switches a [ViewModeController] to one. */
interface ViewMode

/** Holds a screen's [mode]; [onModeChanged] runs after each switch. */
interface ViewModeController {
    val mode: MutableState<ViewMode>
    fun onModeChanged()
}
