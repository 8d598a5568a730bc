/*
 * Serializable request body holding just a required phone string.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OtpRequestBody(val phone: String)
