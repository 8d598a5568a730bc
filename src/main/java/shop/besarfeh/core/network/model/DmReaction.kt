/*
 * Serializable emoji reaction; count defaults to one and mine to false when absent.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DmReaction(
    val emoji: String,
    val count: Int = 1,
    val mine: Boolean = false,
)
