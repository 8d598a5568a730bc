/*
 * Serializable kind of shown price: starting bid or fixed price.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class PriceLabelKind { STARTING_BID, FIXED_PRICE }
