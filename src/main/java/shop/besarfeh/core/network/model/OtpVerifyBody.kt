/*
 * Serializable body that pairs a phone number with the code to verify.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OtpVerifyBody(
    val phone: String,
    val code: String
)
