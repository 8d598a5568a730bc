/*
 * Serializable shipment stages: preparing, awaiting courier, in transit, confirmation, delivered,
 * failed, hand-off, redispatched.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class DeliveryStatus { PREPARING, AWAITING_COURIER, IN_TRANSIT, DELIVERY_PENDING_CONFIRMATION, DELIVERED, FAILED, HAND_OFF, REDISPATCHED }
