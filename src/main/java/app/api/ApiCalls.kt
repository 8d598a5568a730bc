package app.api

import shop.besarfeh.core.network.ApiClient
import shop.besarfeh.core.network.model.Notification
import shop.besarfeh.core.network.model.OrdersListResp
import shop.besarfeh.core.network.model.Page

/** Calls of [ApiClient] with the app's fixed arguments. */
object ApiCalls {
    /** One page of the user's notifications from [cursor] (null: the newest). */
    suspend fun notifications(client: ApiClient, cursor: String?): Page<Notification> = client.notifications(cursor, 20)

    /** One page of the buyer's orders in [group] (OPEN or CLOSED), with the counts of both tabs. */
    suspend fun orders(api: ApiClient, group: String, cursor: String? = null): OrdersListResp = api.orders(group, cursor)
}
