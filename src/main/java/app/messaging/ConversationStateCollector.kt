package app.messaging

import S.Z_2
import app.shop.ui.StateUpdateHandler
import app.ui.components.OrderActionHandler
import w0.C_2
import x.d

/** Runs [d] with handlers bound to the given states and action. */
suspend fun C_2.conversationStateCollector(
    stateFlow: Z_2,
    viewModel: (Any?) -> Unit,
    errorState: Z_2,
) {
    // The state handler gets stateFlow; the action handler gets viewModel and errorState.
    d(StateUpdateHandler(stateFlow, 25), OrderActionHandler(viewModel, errorState, 5))
}
