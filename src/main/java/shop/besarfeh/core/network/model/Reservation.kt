/*
 * Serializable reservation record linking an offer and tier to a rank, discount and price, plus a
 * helper for expiring one.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable
import shop.besarfeh.core.network.model.ReservationStatus

@Serializable
data class Reservation(
    val id: String,
    val offerId: String,
    val rank: Int,
    val tierId: String,
    val discountBps: Int,
    val priceIrr: Long,
    val status: ReservationStatus,
    val expiresAt: String,
    val orderId: String? = null,
) {
    companion object {
        /**
         * Returns a copy, so the passed reservation keeps its status.
         */
        fun withExpiredStatus(reservation: Reservation) = reservation.copy(status = ReservationStatus.EXPIRED_RELEASED)
    }
}
