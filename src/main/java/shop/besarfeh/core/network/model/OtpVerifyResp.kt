/*
 * Verification reply with both tokens and the access expiry; an absent isNew decodes as false.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OtpVerifyResp(
    val accessToken: String,
    val refreshToken: String,
    val accessExpiresAt: String,
    val me: Me,
    val isNew: Boolean = false
)
