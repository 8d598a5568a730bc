/*
 * Serializable record of one order event; fromState and toState default to null when absent from
 * the input, and createdAt stays an unparsed string.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ActorRole
import kotlinx.serialization.Serializable

@Serializable
data class OrderEvent(
    val id: String,
    val type: String,
    val title: String,
    val actorRole: ActorRole,
    val fromState: String? = null,
    val toState: String? = null,
    val createdAt: String,
)
