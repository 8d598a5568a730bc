/*
 * Serializable verification state of a card: pending, verified or rejected.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class CardStatus { PENDING, VERIFIED, REJECTED }
