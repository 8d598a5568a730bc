package app.api

import shop.besarfeh.core.network.ApiClient
import shop.besarfeh.core.network.model.ConversationSummary
import shop.besarfeh.core.network.model.Notification
import shop.besarfeh.core.network.model.Page
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.OrdersListResp

/** Calls of [ApiClient] with the app's fixed arguments. */
object ApiCalls {
    /** One page of the user's notifications from [cursor] (null: the newest). */
    suspend fun notifications(client: ApiClient, cursor: String?): Page<Notification> = client.notifications(cursor, 20)

    /** The first page of the DM inbox of [role] (BUYER or SELLER). */
    @JvmStatic
    suspend fun conversations(api: ApiClient, role: String): Page<ConversationSummary> =
        api.conversations(role, null)

    /** One page of the seller's own products with [status], without a search text. */
    @JvmStatic
    suspend fun sellerProducts(api: ApiClient, status: String, cursor: String?): Page<Product> =
        api.sellerProducts(status, null, cursor)

    /** One page of the buyer's orders in [group] (OPEN or CLOSED), with the counts of both tabs. */
    suspend fun orders(api: ApiClient, group: String, cursor: String? = null): OrdersListResp = api.orders(group, cursor)
}
