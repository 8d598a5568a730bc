/*
 * Reply to a code request; an absent codeLength or expiresInSec decodes as 6 or 120.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OtpRequestResp(
    val resendInSec: Int,
    val codeLength: Int = 6,
    val expiresInSec: Int = 120,
    val devCode: String? = null
)
