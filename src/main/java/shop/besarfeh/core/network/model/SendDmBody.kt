/*
 * Serializable body of four nullable fields, all defaulting to null, so JSON lacking any of them
 * still decodes.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SendDmBody(
    val body: String? = null,
    val attachmentIds: List<String>? = null,
    val productId: String? = null,
    val replyToId: String? = null,
)
