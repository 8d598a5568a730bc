package app.api

import shop.besarfeh.core.network.ApiClient
import shop.besarfeh.core.network.model.OrdersListResp

/** API calls made from several screens, with the arguments they leave out filled in. */
object ApiCalls {
    /** One page of the buyer's orders in [group] (OPEN or CLOSED), with the counts of both tabs. */
    suspend fun orders(api: ApiClient, group: String, cursor: String? = null): OrdersListResp = api.orders(group, cursor)
}
