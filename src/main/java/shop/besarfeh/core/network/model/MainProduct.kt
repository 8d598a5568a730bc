/*
 * Serializable product record with id and title; imageUrl becomes null when omitted.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MainProduct(
    val id: String,
    val title: String,
    val imageUrl: String? = null
)
