/*
 * Serializable body with a dispute reason, description and attachment ids, which default to an
 * empty list.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.DisputeReason
import kotlinx.serialization.Serializable

@Serializable
data class DisputeCreateBody(
    val reason: DisputeReason,
    val description: String,
    val attachmentIds: List<String> = emptyList()
)
