/*
 * Store profile nested in SellerApplication, where only name and handle are required.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/**
 * A missing categoryIds becomes an empty list, never null.
 */
@Serializable
data class SellerApplicationStore(
    val name: String,
    val handle: String,
    val avatarUrl: String? = null,
    val description: String? = null,
    val categoryIds: List<String> = emptyList(),
    val city: String? = null,
)
