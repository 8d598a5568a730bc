/*
 * Serializable body naming the carrier of a shipped return, with an optional tracking reference.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ReturnShippedBody(
    val carrierName: String,
    val trackingRef: String? = null,
)
