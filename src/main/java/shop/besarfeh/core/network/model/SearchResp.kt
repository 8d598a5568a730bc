/*
 * Holds search results grouped as lives, stores and products, each list defaulting to empty when
 * absent.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchResp(
    val lives: List<LiveCard>     = emptyList(),
    val stores: List<SearchStore> = emptyList(),
    val products: List<SearchProduct> = emptyList(),
)
