package app.api

import shop.besarfeh.core.network.ApiClient
import shop.besarfeh.core.network.model.ConversationSummary
import shop.besarfeh.core.network.model.Page
import shop.besarfeh.core.network.model.Product

/** Calls of [ApiClient] that fill in the arguments their callers leave out. */
object ApiCalls {
    /** The first page of the DM inbox of [role] (BUYER or SELLER). */
    @JvmStatic
    suspend fun conversations(api: ApiClient, role: String): Page<ConversationSummary> =
        api.conversations(role, null)

    /** One page of the seller's own products with [status], without a search text. */
    @JvmStatic
    suspend fun sellerProducts(api: ApiClient, status: String, cursor: String?): Page<Product> =
        api.sellerProducts(status, null, cursor)
}
