/*
 * Writes an event value into one shared state, with kind chosen at construction deciding the
 * expected type and any filtering. Most kinds cast the value and store it unchanged; a few clear
 * the state, strip non-digits or reject overlong text. A value of the wrong type throws
 * ClassCastException, and every call returns Unit.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.DisputeReason
import app.ui.util.toEnglishDigits
import shop.besarfeh.core.network.model.AddressLabel
import shop.besarfeh.core.network.model.DecisionOutcome
import androidx.compose.ui.focus.FocusState
import app.shop.ui.ShopItem

// Shared callback that writes its argument into a state; kind selects the variant.
class ValueSetter(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(nv: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 store only whether the focus state is focused, as a Boolean.
            0 -> state.value = (nv as FocusState).isFocused
            1 -> state.value = (nv as FocusState).isFocused
            2 -> state.value = nv as Float
            3 -> state.value = nv as DisputeReason
            // Kinds 4 and 12 clear the state only on true, while kind 5 clears it for either
            // value.
            4 -> { val c = nv as Boolean
                if (c) state.value = null }
            5 -> { val c = nv as Boolean
                state.value = null }
            // The nullable casts in kinds 6, 8 and 23 let null through into the state.
            6 -> state.value = nv as String?
            7 -> state.value = nv as DecisionOutcome
            8 -> state.value = nv as Long?
            9 -> state.value = nv as String
            10 -> state.value = nv as List<*>
            11 -> state.value = nv as String
            12 -> { val c = nv as Boolean
                if (c) state.value = null }
            13 -> state.value = nv as String
            14 -> state.value = nv as AddressLabel
            15 -> state.value = nv as String
            16 -> state.value = nv as String
            17 -> state.value = nv as String
            18 -> state.value = nv as String
            19 -> {
                // Only characters that pass isDigit after toEnglishDigits are kept, in their
                // original order.
                val raw = toEnglishDigits(nv as String)
                val digits = StringBuilder()
                for (ch in raw) {
                    if (ch.isDigit()) digits.append(ch)
                }
                state.value = digits.toString()
            }
            20 -> state.value = nv as String
            21 -> state.value = nv as String
            22 -> state.value = nv as Boolean
            23 -> state.value = nv as Long?
            24 -> {
                val text = nv as String
                // Text longer than 2000 characters is ignored, and the state keeps its previous
                // value.
                if (text.length <= 2000) {
                    state.value = text
                }
            }
            25 -> state.value = nv as String
            26 -> state.value = nv as String
            27 -> state.value = nv as String
            28 -> state.value = nv as Boolean
            else -> state.value = nv as ShopItem
        }
        return Unit
    }
}
