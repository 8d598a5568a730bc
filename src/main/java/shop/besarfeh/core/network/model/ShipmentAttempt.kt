package shop.besarfeh.core.network.model

import delivery.DeliveryConfirmationType
import delivery.DeliveryFailureReason
import delivery.DeliveryStatus
import delivery.FeeOwnerSerializers
import delivery.ShipmentKindSerializers
import kotlinx.serialization.Serializable

/**
 * id, attemptNumber, kind, status and carrierName have no defaults, so decoding fails if any is
 * absent. Timestamps stay raw strings, and a missing extraFeeIrr reads as 0.
 */
@Serializable
data class ShipmentAttempt(
    val id: String,
    val attemptNumber: Int,
    val kind: ShipmentKindSerializers,
    val status: DeliveryStatus,
    val carrierName: String,
    val trackingRef: String? = null,
    val externalCarrierId: String? = null,
    val packedAt: String? = null,
    val declaredPickupAt: String? = null,
    val inTransitAt: String? = null,
    val deliveredAt: String? = null,
    val failedAt: String? = null,
    val failureReason: DeliveryFailureReason? = null,
    val failureNote: String? = null,
    val proofSource: DeliveryConfirmationType? = null,
    val extraFeeIrr: Long = 0,
    val extraFeeOwner: FeeOwnerSerializers? = null,
)
