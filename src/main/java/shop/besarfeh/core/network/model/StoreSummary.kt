package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/** Lightweight store summary (not the full [Store]). */
@Serializable
data class StoreSummary(
    val id: String,
    val name: String,
    val handle: String,
    val avatarUrl: String? = null,
    val city: String? = null,
    val verified: Boolean = false,
    val isLive: Boolean = false,
)
