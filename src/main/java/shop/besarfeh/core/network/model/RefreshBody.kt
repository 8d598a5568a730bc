/*
 * Serializable request body whose only field is a refresh token string.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable data class RefreshBody(val refreshToken: String)
