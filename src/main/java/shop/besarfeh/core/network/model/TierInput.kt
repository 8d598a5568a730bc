/*
 * Serializable input giving a tier's rank range and discountBps, without price or counts.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class TierInput(
    val rankFrom: Int,
    val rankTo: Int,
    val discountBps: Int,
)
