/*
 * Serializable request body naming a store and, optionally, a product whose id defaults to null.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateConversationBody(
    val storeId: String,
    val productId: String? = null,
)
