/*
 * Describes the other party of a direct conversation for kotlinx serialization.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/**
 * Only id and name are required; a missing kind defaults to STORE.
 */
@Serializable
data class DmPeer(
    val kind: String = "STORE",
    val id: String,
    val name: String,
    val handle: String? = null,
    val avatarUrl: String? = null,
    val verified: Boolean = false,
    val isLive: Boolean = false,
)
