/*
 * Routes one event from an order screen to a shared state and a next callback, with kind chosen at
 * construction deciding how the event is cast and handled. Each branch casts its argument to the
 * expected type, so an argument of the wrong type throws ClassCastException. Every call returns
 * Unit.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.util.divideByTen
import app.ui.util.formatWithSeparators
import app.ui.util.toEnglishDigits
import shop.besarfeh.core.network.model.Address
import shop.besarfeh.core.network.model.OrderDetail

class OrderActionHandler(
    private val next: (Any?) -> Any?,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(nv: Any?): Any? {
        when (kind) {
            0 -> {
                val input = nv as TextFieldValue
                val digits = toEnglishDigits(input.text).filter { it.isDigit() }
                // Digits only, at most 12; the reported amount is the entered value times ten.
                val numeric = digits.take(12).toLongOrNull()?.times(10)
                val formatted = numeric?.let {
                    val toman = it.divideByTen()
                    toman.formatWithSeparators()
                }.orEmpty()
                // The caret is placed after the reformatted text.
                state.value = TextFieldValue(text = formatted, selection = TextRange(formatted.length))
                next.invoke(numeric)
            }

            1 -> {
                val checked = nv as Boolean
                // Only a true value clears the state; false leaves it unchanged.
                if (checked) state.value = null
                next.invoke(checked)
            }

            2 -> {
                val checked = nv as Boolean
                if (checked) state.value = null
                next.invoke(checked)
            }

            3 -> {
                val address = nv as Address
                val id = address.id
                state.value = id
                next.invoke(id)
            }

            4 -> {
                val detail = nv as OrderDetail
                state.value = false
                SnackbarQueue.showSuccess(message = "هزینهٔ ارسال پرداخت شد.")
                next.invoke(AnalyticsEvent.PaymentSuccess)
            }

            else -> {
                // The state must hold a () -> Unit here, and it runs after the Tick event is sent.
                val position = nv as Offset
                next.invoke(AnalyticsEvent.Tick)
                (state.value as () -> Unit).invoke()
            }
        }
        return Unit
    }
}
