/*
 * Serializable body holding one address id under the key addressId.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AddressIdBody(val addressId: String)
