/*
 * Serializable wrapper around one string, encoded as an object with a single body field.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CommentBody(val body: String)
