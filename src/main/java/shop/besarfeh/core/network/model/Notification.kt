/*
 * Serializable notification record whose link and readAt fields may be missing from input and then
 * decode as null.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Notification(
    val id: String,
    val type: String,
    val title: String,
    val body: String,
    val link: String? = null,
    val readAt: String? = null,
    val createdAt: String,
)
