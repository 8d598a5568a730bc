/*
 * Serializable offer stages: pending, active, sold out or closed.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class OfferStatus { PENDING, ACTIVE, SOLD_OUT, CLOSED }
