/*
 * Payload for editing an existing seller store.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/**
 * Each field, even categoryIds, defaults to null, unlike the empty-list default used when creating
 * a store.
 */
@Serializable
data class SellerStoreUpdate(
    val name: String? = null,
    val description: String? = null,
    val avatarMediaId: String? = null,
    val categoryIds: List<String>? = null,
    val city: String? = null,
    val policies: String? = null,
)
