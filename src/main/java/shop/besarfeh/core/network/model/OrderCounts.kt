/*
 * Serializable order tallies; any count missing from the payload decodes as zero.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderCounts(
    val open: Int = 0,
    val closed: Int = 0,
    val actionRequired: Int = 0
)
