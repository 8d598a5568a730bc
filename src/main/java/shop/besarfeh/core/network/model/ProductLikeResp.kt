package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/** Whether a product is liked, and its like count. Both default when missing from the response. */
@Serializable
data class ProductLikeResp(
    val liked: Boolean = false,
    val likeCount: Int = 0,
)
