/*
 * Payload for creating a seller store.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/**
 * Only name and handle must be given; the other fields default to null or an empty list.
 */
@Serializable
data class SellerStoreInput(
    val name: String,
    val handle: String,
    val avatarUrl: String? = null,
    val description: String? = null,
    val categoryIds: List<String> = emptyList(),
    val city: String? = null,
)
