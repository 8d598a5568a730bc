package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/** One preflight check result; [message] is optional. */
@Serializable
data class PreflightCheck(val key: String, val label: String, val ok: Boolean, val message: String? = null)
