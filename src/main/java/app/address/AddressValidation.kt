/*
 * Checks a typed address field by field, after cleaning it the way it is sent. A phone number
 * typed with Persian digits, spaces or dashes can pass once it is cleaned.
 */
package app.address

import app.seller.ui.AddrErrors
import app.ui.util.toEnglishDigits
import shop.besarfeh.core.network.model.AddressInput

/**
 * A mobile number is 09 and then nine more digits, eleven in all, for example 09121234567. It is
 * matched after non-digits are taken out.
 */
private val MOBILE_RE = Regex("^09\\d{9}$")
/**
 * Exactly ten digits, with no separators left after cleaning.
 */
private val POSTAL_RE = Regex("^\\d{10}$")

/** The problems of each field of [address]; an empty result has no message at all. */
fun validateAddress(address: AddressInput): AddrErrors {
    // The cleaned copy is checked, so spaces at either end do not count toward the length limits.
    // For example, "  ab " trims to 2 characters and fails the three-character name rule.
    val a = normalizeAddress(address)
    // takeIf gives a field its message only when that field's rule fails, and null otherwise. The
    // notes field has no rule.
    return AddrErrors(
        recipientName = "\u0646\u0627\u0645 \u06af\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.".takeIf { a.recipientName.length < 3 },
        recipientPhone = "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a.".takeIf { !MOBILE_RE.matches(a.recipientPhone) },
        province = "\u0627\u0633\u062a\u0627\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.".takeIf { a.province.isBlank() },
        city = "\u0634\u0647\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.".takeIf { a.city.isBlank() },
        postalCode = "\u06a9\u062f \u067e\u0633\u062a\u06cc \u06f1\u06f0 \u0631\u0642\u0645\u06cc \u0627\u0633\u062a.".takeIf { !POSTAL_RE.matches(a.postalCode) },
        fullAddress = "\u0646\u0634\u0627\u0646\u06cc \u06a9\u0627\u0645\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.".takeIf { a.fullAddress.length < 10 },
    )
}

/** [address] as sent: text trimmed, digits in Latin, a blank note dropped. */
fun normalizeAddress(address: AddressInput): AddressInput = address.copy(
    recipientName = address.recipientName.trim(),
    recipientPhone = address.recipientPhone.toEnglishDigits().filter { it.isDigit() },
    province = address.province.trim(),
    city = address.city.trim(),
    postalCode = address.postalCode.toEnglishDigits().filter { it.isDigit() },
    fullAddress = address.fullAddress.trim(),
    notes = address.notes?.trim()?.ifBlank { null },
)
