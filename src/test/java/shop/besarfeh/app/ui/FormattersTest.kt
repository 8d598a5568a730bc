/*
 * Unit tests for the digit and amount formatters, run on the plain JUnit runner without
 * Robolectric.
 */
package shop.besarfeh.app.ui

import app.ui.util.formatAmount
import app.ui.util.formatWithSeparators
import app.ui.util.toEnglishDigits
import app.ui.util.toPersianDigits
import org.junit.Assert.assertEquals
import org.junit.Test

class FormattersTest {
    @Test
    fun typedPersianAndArabicDigitsBecomeAscii() {
        assertEquals("09121234567", toEnglishDigits("۰۹۱۲۱۲۳۴۵۶۷"))
        // Arabic-Indic digits convert too, and other characters such as the hyphen stay.
        assertEquals("1234-567", "١٢٣٤-٥٦٧".toEnglishDigits())
    }

    @Test
    fun digitsBecomePersianAndNothingElseChanges() {
        assertEquals("کد ۱۴۰۳", toPersianDigits("کد 1403"))
        assertEquals("۱۴۰۳", 1403.toPersianDigits())
    }

    @Test
    fun separatorsGroupEveryThreeDigits() {
        assertEquals("۱۲۳", formatWithSeparators(123))
        assertEquals("۱٬۲۳۴٬۵۶۷", formatWithSeparators(1234567L))
        // The minus sign stays in front of the grouped Persian digits.
        assertEquals("-۱٬۰۰۰", 1000L.unaryMinus().formatWithSeparators())
    }

    @Test
    fun rialAmountsAreShownInTomans() {
        // Rials are divided by 10 and the remainder is dropped: 123,459 becomes 12,345, not
        // 12,346.
        assertEquals("۱۲٬۳۴۵ تومان", formatAmount(123459L, withUnit = true))
        assertEquals("۱۲٬۳۴۵", formatAmount(123450L))
        assertEquals("—", formatAmount(null, withUnit = true))
    }
}
