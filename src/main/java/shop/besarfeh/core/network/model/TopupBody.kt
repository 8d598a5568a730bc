/*
 * Serializable top-up request body; context and returnPath are optional and default to null when
 * omitted.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class TopupBody(
    val amountIrr: Long,
    val cardId: String,
    val context: TopupContext? = null,
    val returnPath: String? = null,
)
