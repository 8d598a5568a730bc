package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/** Overall preflight status together with the individual checks. */
@Serializable
data class PreflightResult(val ok: Boolean, val checks: List<PreflightCheck> = emptyList())
