/*
 * Serializable response carrying a following flag and a follower count.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FollowResp(
    val following: Boolean,
    val followerCount: Int,
)
