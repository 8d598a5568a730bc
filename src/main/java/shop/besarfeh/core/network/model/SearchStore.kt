/*
 * Describes one store in search results; when decoding, only id, name and handle must be present,
 * and the other fields take their defaults.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchStore(
    val id: String,
    val name: String,
    val handle: String,
    val avatarUrl: String?     = null,
    val city: String?          = null,
    val verified: Boolean      = false,
    val isLive: Boolean        = false,
    val followerCount: Int     = 0,
)
