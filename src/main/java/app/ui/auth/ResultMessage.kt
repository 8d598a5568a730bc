package app.ui.auth

import androidx.navigation.NavController
import app.dispute.ui.navigateAfterSignIn
import app.shop.ui.NavigationAction
import app.ui.components.NoticeLevel
import app.ui.components.SnackbarQueue.enqueue
import app.ui.components.SnackbarQueue.showSuccess

/**
 * Reacts to the outcome of the phone login flow, selected by [kind]:
 * - 0 (Boolean): shows a success message and continues to [nextRoute]
 * - otherwise (String): shows the error in a snackbar with an action
 */
class ResultMessage(
    val navigator: NavController,
    val nextRoute: String,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * The value's type must match kind, or the cast throws.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // true selects the new-account message.
                val isNewAccount = value as Boolean
                showSuccess(
                    if (isNewAccount) "\u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0633\u0627\u062e\u062a\u0647 \u0634\u062f. \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f!" else "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u06cc\u062f."
                )
                // Navigates after the success message has been shown.
                navigator.navigateAfterSignIn(nextRoute)
            }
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
}
