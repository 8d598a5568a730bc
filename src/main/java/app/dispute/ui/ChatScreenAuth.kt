@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.dispute.ui

import app.ui.util.toEnglishDigits

/**
 * [raw] as a mobile number of the form 09xxxxxxxxx: Persian digits become Latin, separators go,
 * and a +98 / 0098 / 98 prefix or a missing leading 0 is made good.
 */
fun normalizePhone(raw: String): String {
    val digits = toEnglishDigits(raw).filter { it.isDigit() }
    return when {
        digits.startsWith("0098") -> "0" + digits.drop(4)
        digits.startsWith("98") && digits.length == 12 -> "0" + digits.drop(2)
        digits.startsWith("9") && digits.length == 10 -> "0$digits"
        else -> digits
    }
}

/** Whether [raw] is a mobile number once normalized. */
fun isValidPhone(raw: String): Boolean = Regex("09\\d{9}").matches(normalizePhone(raw))
