/*
 * Serializable request body whose only field is one emoji string.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable data class ReactionBody(val emoji: String)
