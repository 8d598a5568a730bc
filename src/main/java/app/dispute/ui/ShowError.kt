package app.dispute.ui

import app.api.toUserMessage
import app.ui.components.SnackbarQueue

/** Tells the user that an action failed, in the words of [t] (the server's message when it has one). */
fun showError(t: Throwable) = SnackbarQueue.showError(t.toUserMessage())
