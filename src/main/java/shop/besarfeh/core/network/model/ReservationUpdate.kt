/*
 * Server message with serial name "reservation.update", carrying one updated Reservation as its
 * payload.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("reservation.update")
data class ReservationUpdate(val reservation: Reservation) : WsServerMsg()
