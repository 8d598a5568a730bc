package app.ui.util

import java.util.Locale

/** Persian digits ۰ to ۹, indexed by the ASCII digit they stand for. */
private const val PERSIAN_DIGITS = "۰۱۲۳۴۵۶۷۸۹"

/** The Persian thousands separator. */
private const val GROUP_SEPARATOR = '٬'

/** [value]'s text with every ASCII digit written as a Persian digit; nothing else changes. */
fun toPersianDigits(value: Any): String {
    val text = value.toString()
    val out = StringBuilder(text.length)
    for (ch in text) out.append(if (ch in '0'..'9') PERSIAN_DIGITS[ch - '0'] else ch)
    return out.toString()
}

@JvmName("toPersianDigitsOf")
fun Any.toPersianDigits(): String = toPersianDigits(this)

/**
 * [text] with Persian (۰ to ۹) and Arabic-Indic (٠ to ٩) digits written as ASCII digits, so typed
 * phone numbers, postal codes and amounts parse whatever keyboard was used.
 */
fun toEnglishDigits(text: String): String {
    val out = StringBuilder(text.length)
    for (ch in text) {
        out.append(
            when (ch) {
                in '۰'..'۹' -> '0' + (ch - '۰')
                in '٠'..'٩' -> '0' + (ch - '٠')
                else -> ch
            }
        )
    }
    return out.toString()
}

@JvmName("toEnglishDigitsOf")
fun String.toEnglishDigits(): String = toEnglishDigits(this)

/** [value] in Persian digits with a separator every three digits: 1234567 gives ۱٬۲۳۴٬۵۶۷. */
fun formatWithSeparators(value: Number): String {
    val number = value.toLong()
    val digits = if (number < 0) (-number).toString().removePrefix("-") else number.toString()
    val grouped = StringBuilder(digits.length + digits.length / 3)
    for ((index, ch) in digits.withIndex()) {
        if (index > 0 && (digits.length - index) % 3 == 0) grouped.append(GROUP_SEPARATOR)
        grouped.append(ch)
    }
    return toPersianDigits(if (number < 0) "-$grouped" else grouped)
}

@JvmName("formatWithSeparatorsOf")
fun Number.formatWithSeparators(): String = formatWithSeparators(this)

/** Rials to tomans: one toman is ten rials, and the remainder is dropped. */
fun divideByTen(rials: Long): Long = rials / 10

@JvmName("divideByTenOf")
fun Long.divideByTen(): Long = divideByTen(this)

/**
 * A rial amount shown in tomans with separators, followed by " تومان" when [withUnit] is set. A
 * missing amount shows a dash.
 */
fun formatAmount(rials: Long?, withUnit: Boolean = false): String {
    if (rials == null) return "—"
    val tomans = formatWithSeparators(divideByTen(rials))
    return if (withUnit) "$tomans تومان" else tomans
}

/** A rate in basis points as a whole percent: 1250 gives ٪۱۲. */
fun formatPercent(basisPoints: Int): String = "٪" + toPersianDigits(basisPoints / 100)

/** Seconds as mm:ss, or h:mm:ss from one hour up, in Persian digits: 75 gives ۰۱:۱۵. */
fun formatCountdown(seconds: Long): String {
    val total = if (seconds < 0) 0 else seconds
    val hours = total / 3600
    val minutes = total % 3600 / 60
    val secs = total % 60
    val text = if (hours > 0) {
        String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs)
    } else {
        String.format(Locale.ROOT, "%02d:%02d", minutes, secs)
    }
    return toPersianDigits(text)
}

@JvmName("formatCountdownOf")
fun Long.formatCountdown(): String = formatCountdown(this)
