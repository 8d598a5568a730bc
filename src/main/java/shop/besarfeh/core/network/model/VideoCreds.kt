/*
 * Serializable pair of a URL string and a token string.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoCreds(
    val url: String,
    val token: String,
)
