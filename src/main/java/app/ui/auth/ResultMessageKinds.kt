package app.ui.auth

import app.shop.ui.NavigationAction
import app.ui.components.NoticeLevel
import app.ui.components.SnackbarQueue.enqueue

// The error branch (any kind but 0) of ResultMessage.invoke (moved out of ResultMessage.kt, held
// out): nothing in the build constructs ResultMessage, and its snackbar action is
// app.shop.ui.NavigationAction (held out).
private fun ResultMessage.kinds(value: Any?) {
        when (kind) {
            else -> {
                val error = value as String
                // Kept for 6000 ms (6 s). Its action reuses nextRoute with kind 8.
                enqueue(
                    durationMs = 6000L,
                    action = NavigationAction(navigator, nextRoute, 8),
                    tone = NoticeLevel.Danger,
                    message = error,
                    actionLabel = "\u062a\u06a9\u0645\u06cc\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a"
                )
            }
        }
}
