/*
 * Describes a serializable store profile. Only id, name, handle and createdAt have no defaults, so
 * decoding needs them. Every other field falls back to null, false, zero or an empty list when it
 * is absent.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Store(
    val id: String,
    val name: String,
    val handle: String,
    val avatarUrl: String? = null,
    val city: String? = null,
    val verified: Boolean = false,
    val isLive: Boolean = false,
    val description: String? = null,
    val categories: List<Category> = emptyList(),
    val policies: String? = null,
    val createdAt: String,
    val ratingAvg: Double? = null,
    val ratingCount: Int = 0,
    val followerCount: Int = 0,
    val likeCount: Int = 0,
    val profileViews: Int = 0,
    val isFollowing: Boolean = false,
)
