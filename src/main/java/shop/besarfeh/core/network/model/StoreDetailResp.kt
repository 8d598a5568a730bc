package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/** Public storefront: { store, lives, products }. */
@Serializable
data class StoreDetailResp(
    val store: Store,
    val lives: List<LiveCard> = emptyList(),
    val products: List<Product> = emptyList(),
)
