/*
 * Serializable container for lot and offer inputs of a live session; both lists are optional and
 * default to null.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class LiveItemsInput(
    val lots: List<LotInput>? = null,
    val offers: List<OfferInput>? = null,
)
