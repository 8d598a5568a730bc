/*
 * Serializable message text with optional attachment ids, which are null when omitted.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageBody(val body: String, val attachmentIds: List<String>? = null)
