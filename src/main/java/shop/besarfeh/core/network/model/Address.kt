/*
 * Serializable address record with an id, label, recipient contact details and location fields.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable
import shop.besarfeh.core.network.model.AddressLabel

/**
 * Notes and isDefault have defaults, so decoded payloads may omit them.
 */
@Serializable
data class Address(
    val id: String,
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
