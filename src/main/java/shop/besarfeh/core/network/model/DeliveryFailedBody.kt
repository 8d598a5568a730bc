/*
 * Serializable payload with a delivery failure reason and an optional note, null when omitted.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.DeliveryFailureReason
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryFailedBody(
    val reason: DeliveryFailureReason,
    val note: String? = null,
)
