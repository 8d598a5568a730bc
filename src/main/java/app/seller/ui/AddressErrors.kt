/*
 * Holds one optional error text per address field, where null means that field has none; hasErrors
 * is true when any of them is set.
 */
package app.seller.ui

data class AddrErrors(
    val recipientName: String? = null,
    val recipientPhone: String? = null,
    val province: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val fullAddress: String? = null
) {
    val hasErrors get() = listOf(recipientName, recipientPhone, province, city, postalCode, fullAddress).any { it != null }
}
