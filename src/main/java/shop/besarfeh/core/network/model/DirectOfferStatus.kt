/*
 * Serializable state of a direct offer: pending, paid, canceled or expired.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class DirectOfferStatus { PENDING, PAID, CANCELED, EXPIRED }
