/*
 * Serializable body with a required carrierName and optional tracking and pickup fields that
 * default to null.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class HandOffBody(
    val carrierName: String,
    val trackingRef: String? = null,
    val declaredPickupAt: String? = null
)
