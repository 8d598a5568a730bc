/*
 * Serializable buyer name and phone, both required non-null strings.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BuyerContact(
    val name: String,
    val phone: String,
)
