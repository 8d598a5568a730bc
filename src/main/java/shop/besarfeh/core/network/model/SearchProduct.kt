/*
 * Serializable product search hit where imageUrl and liveId default to null and the other three
 * fields are required.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchProduct(
    val id: String,
    val title: String,
    val imageUrl: String? = null,
    val store: StoreSummary,
    val liveId: String? = null,
)
