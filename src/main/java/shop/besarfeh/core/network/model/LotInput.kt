/*
 * Serializable payload with a product id, start price, minimum increment and duration in seconds.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class LotInput(
    val productId: String,
    val startPriceIrr: Long,
    val minIncrementIrr: Long,
    val durationSec: Int
)
