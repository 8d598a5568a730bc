package app.messaging

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.shop.ui.StateUpdateHandler
import app.ui.components.OrderActionHandler

/** Runs [detectTapGestures] with handlers bound to the given states and action (double tap, long press). */
suspend fun PointerInputScope.conversationStateCollector(
    stateFlow: MutableState<Any?>,
    viewModel: (Any?) -> Unit,
    errorState: MutableState<Any?>,
) {
    // The state handler gets stateFlow; the action handler gets viewModel and errorState.
    detectTapGestures(StateUpdateHandler(stateFlow, 25)::invoke, OrderActionHandler(viewModel, errorState, 5)::invoke)
}
