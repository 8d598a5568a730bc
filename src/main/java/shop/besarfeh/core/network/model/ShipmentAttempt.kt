/*
 * Serializable record of one shipment attempt, holding its kind, status and carrier, the per-stage
 * timestamps, and any failure, proof and extra-fee details.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.DeliveryConfirmationType
import shop.besarfeh.core.network.model.DeliveryFailureReason
import shop.besarfeh.core.network.model.DeliveryStatus
import shop.besarfeh.core.network.model.FeeOwner
import shop.besarfeh.core.network.model.ShipmentKind
import kotlinx.serialization.Serializable

/**
 * Decoding needs only id, attemptNumber, kind, status and carrierName. The timestamps stay as raw
 * strings with no date parsing, other fields default to null, and extraFeeIrr defaults to 0.
 */
@Serializable
data class ShipmentAttempt(
    val id: String,
    val attemptNumber: Int,
    val kind: ShipmentKind,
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
    val extraFeeOwner: FeeOwner? = null,
)
