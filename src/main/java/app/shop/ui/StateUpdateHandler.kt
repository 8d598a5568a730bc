/*
 * Each instance is one callback that writes into a shared MutableState, and kind chooses how the
 * argument is cast or filtered, or which side effect runs, such as a snackbar, a log entry or
 * accessibility text. A wrong argument type makes the cast throw ClassCastException.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.dispute.ui.logException
import app.dispute.ui.toggleFlag
import app.ui.util.toEnglishDigits
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.OrderDetail
import shop.besarfeh.core.network.model.TransactionType

/** Shared callbacks that write their argument (or a value derived from it) into [state]; [kind] selects one. */
class StateUpdateHandler(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1, 7, 8, 10, 11, 18, 20, 23, 24 -> state.value = p1 as String
            // Kinds 2 and 4 take an OrderDetail only to check its type, then set the state to
            // false and show a fixed snackbar message.
            2 -> {
                p1 as OrderDetail
                state.value = false
                SnackbarQueue.show("\u0622\u062f\u0631\u0633 \u062a\u062d\u0648\u06cc\u0644 \u062b\u0628\u062a \u0634\u062f.")
            }
            // On the failure path the flag is cleared and the error is logged instead of rethrown.
            3 -> {
                val error = p1 as Throwable
                state.value = false
                logException(error)
            }
            4 -> {
                p1 as OrderDetail
                state.value = false
                SnackbarQueue.show("\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0627\u0644\u0627 \u062b\u0628\u062a \u0634\u062f.")
            }
            // This kind reads the state instead of writing it, and its Boolean picks one of two
            // fixed descriptions.
            5 ->
                (p1 as SemanticsPropertyReceiver).contentDescription =
                    if (state.value as Boolean) {
                        "\u062c\u0632\u0626\u06cc\u0627\u062a \u0631\u0648\u06cc\u062f\u0627\u062f\u0647\u0627\u060c \u0628\u0627\u0632 \u0627\u0633\u062a"
                    } else {
                        "\u062c\u0632\u0626\u06cc\u0627\u062a \u0631\u0648\u06cc\u062f\u0627\u062f\u0647\u0627\u060c \u0628\u0633\u062a\u0647 \u0627\u0633\u062a"
                    }
            6 -> state.value = p1 as Boolean
            // Keeps only the digits after converting Persian/Arabic numerals.
            9 -> state.value = toEnglishDigits(p1 as String).filter { it.isDigit() }
            12 -> state.value = p1 as List<*>
            13 -> state.value = p1
            14, 15, 16 -> toggleFlag(state, p1 as Boolean?)
            17 -> {
                val text = p1 as String
                // Text longer than 200 characters is dropped, so the state keeps its previous
                // value.
                if (text.length <= 200) {
                    state.value = text
                }
            }
            // These kinds accept null, unlike the non-nullable casts above.
            19, 22, 27 -> state.value = p1 as Long?
            21 -> state.value = p1 as TransactionType?
            25 -> (state.value as Function0<*>).invoke()
            26 -> state.value = p1 as Int
            // Keeps the first value: it writes only while the current string is empty, so later
            // values are ignored.
            28 -> {
                val failed = p1 as String
                if ((state.value as String).isEmpty()) {
                    state.value = failed
                }
            }
            else -> state.value = p1 as String
        }
        return Unit
    }
}
