/*
 * Access and refresh token pair, with the access expiry kept as unparsed text.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthTokens(
    val accessToken: String,
    val refreshToken: String,
    val accessExpiresAt: String,
)
