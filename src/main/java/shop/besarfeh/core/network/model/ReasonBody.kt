/*
 * Serializable request body whose only field is a reason string.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ReasonBody(val reason: String)
