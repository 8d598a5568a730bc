/*
 * Serializable grouping of a Reservation, an OrderSummary and a WalletSummary; none has a default,
 * so decoding needs all three.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmReservationResp(
    val reservation: Reservation,
    val order: OrderSummary,
    val wallet: WalletSummary
)
