/*
 * Serializable reservation stages: awaiting payment, paid and confirmed, canceled, or expired and
 * released.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class ReservationStatus { PENDING_PAYMENT, PAID_CONFIRMED, CANCELED, EXPIRED_RELEASED }
