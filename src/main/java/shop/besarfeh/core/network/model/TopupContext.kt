/*
 * Serializable set of optional identifiers that a top-up can carry as context.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class TopupContext(
    val liveId: String? = null,
    val lotId: String? = null,
    val offerId: String? = null,
    val reservationId: String? = null,
    val directOfferId: String? = null,
)
