/*
 * Serializable address fields matching Address but without an id; notes and isDefault may be
 * omitted when decoding.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable
import shop.besarfeh.core.network.model.AddressLabel

@Serializable
data class AddressInput(
    val label: AddressLabel,
    val recipientName: String,
    val recipientPhone: String,
    val province: String,
    val city: String,
    val postalCode: String,
    val fullAddress: String,
    val notes: String? = null,
    val isDefault: Boolean = false,
)
