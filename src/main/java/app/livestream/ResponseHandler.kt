/*
 * Acts as a single-argument callback whose behaviour is picked by kind, each branch casting the
 * argument and writing the two MutableStates it was built with. Kinds 0, 1, 2, 4 and the fallback
 * store a result in first and set second to a derived or fixed value, while kind 3 instead
 * attaches two custom accessibility actions, each built over one of the states. An argument of the
 * wrong type for the kind fails its cast with ClassCastException.
 */
package app.livestream

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import app.delivery.OrderFilter
import app.messaging.StateResetActions
import shop.besarfeh.core.network.model.OrderStatus
import shop.besarfeh.core.network.model.AdminDecisionBody

internal class ResponseHandler(
    val first: MutableState<Any?>,
    val second: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val results = arg as Map<*, *>
                // Granted only when every entry of requiredPermissions maps to true; a permission
                // absent from the result map counts as denied.
                first.value = requiredPermissions.all { results[it] == true }
                // second always holds the negation of first, so exactly one of them is true.
                second.value = !(first.value as Boolean)
                return Unit
            }

            1 -> {
                first.value = arg as AdminDecisionBody
                second.value = true
                return Unit
            }

            2 -> {
                first.value = arg as OrderStatus
                second.value = false
                return Unit
            }

            3 -> {
                val receiver = arg as SemanticsPropertyReceiver
                @Suppress("UNCHECKED_CAST")
                receiver.customActions = listOf(
                    CustomAccessibilityAction(
                        "\u067e\u0627\u0633\u062e",
                        StateResetActions(first, 2) as () -> Boolean,
                    ),
                    CustomAccessibilityAction(
                        "\u0648\u0627\u06a9\u0646\u0634 \u0648 \u06af\u0632\u06cc\u0646\u0647\u200c\u0647\u0627\u06cc \u067e\u06cc\u0627\u0645",
                        StateResetActions(second, 3) as () -> Boolean,
                    ),
                )
                return Unit
            }

            4 -> {
                first.value = arg as OrderStatus
                second.value = OrderFilter.ALL
                return Unit
            }

            else -> {
                first.value = arg as Long?
                second.value = null
                return Unit
            }
        }
    }
}
