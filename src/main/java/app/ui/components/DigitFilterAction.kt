/*
 * Wraps a change callback so that input is trimmed before it is passed on: kind 0 reduces a string
 * to its digits, and any other kind cuts a list to length.
 */
package app.ui.components

import app.ui.util.toEnglishDigits

class DigitFilterAction(
    private val length: Int,
    private val kind: Int,
    private val next: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(nv: Any?): Any? {
        when (kind) {
            0 -> {
                val raw = nv as String
                val digits = toEnglishDigits(raw).filter { it.isDigit() }
                next.invoke(
                    digits.take(length),
                )
            }

            else -> {
                next.invoke((nv as List<*>).take(length))
            }
        }
        // Returns Unit whatever next returns.
        return Unit
    }
}
