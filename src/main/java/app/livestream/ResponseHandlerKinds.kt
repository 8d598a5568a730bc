package app.livestream

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import app.delivery.OrderFilter
import app.messaging.StateResetActions
import shop.besarfeh.core.network.model.OrderStatus

// Kinds 3 and 4 of ResponseHandler.invoke (moved out of ResponseHandler.kt, held out): nothing in
// the build constructs ResponseHandler, and they need app.messaging.StateResetActions (held out)
// and app.delivery.OrderFilter (defined nowhere).
private fun ResponseHandler.kinds(arg: Any?): Any? {
        when (kind) {
            3 -> {
                val receiver = arg as SemanticsPropertyReceiver
                // Replaces the receiver's custom actions with two: one resets first, the other
                // resets second.
                receiver.customActions = listOf(
                    CustomAccessibilityAction(
                        "\u067e\u0627\u0633\u062e",
                        StateResetActions(first, 2),
                    ),
                    CustomAccessibilityAction(
                        "\u0648\u0627\u06a9\u0646\u0634 \u0648 \u06af\u0632\u06cc\u0646\u0647\u200c\u0647\u0627\u06cc \u067e\u06cc\u0627\u0645",
                        StateResetActions(second, 3),
                    ),
                )
                return Unit
            }

            4 -> {
                first.value = arg as OrderStatus
                second.value = OrderFilter.ALL
                return Unit
            }
        }
        return Unit
}
