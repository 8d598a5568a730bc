/*
 * Serializable request body carrying one bid amount as a Long.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BidBody(val amountIrr: Long)
