/*
 * Serializable source of a delivery confirmation: buyer, seller declaration or ops review.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class DeliveryConfirmationType { BUYER_CONFIRMED, SELLER_DECLARED, OPS_REVIEWED }
