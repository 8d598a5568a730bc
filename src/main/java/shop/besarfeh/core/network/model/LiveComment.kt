/*
 * Holds one comment posted in a live session, with a second constructor for comments whose body is
 * a fixed text.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/**
 * Only authorAvatarUrl and isSeller have defaults, so the JSON must contain every other field.
 */
@Serializable
data class LiveComment(
    val id: String,
    val liveId: String,
    val authorHandle: String,
    val authorAvatarUrl: String? = null,
    val isSeller: Boolean = false,
    val body: String,
    val createdAt: String,
) {
    /**
     * Creates a comment from a non-seller with no avatar and the fixed body string, so callers
     * give only the ids, the handle and the timestamp.
     */
    constructor(
        id: String,
        liveId: String,
        authorHandle: String,
        createdAt: String,
    ) : this(
        id = id,
        liveId = liveId,
        authorHandle = authorHandle,
        authorAvatarUrl = null,
        isSeller = false,
        body = "پیشنهاد داد",
        createdAt = createdAt,
    )
}
