/*
 * Keeps a shared open-orders count current. With a token it fetches at once, then after every
 * one-minute delay until cancelled. Without a token it zeroes the count and stops.
 */
package app.actions

import app.api.ApiClientProvider

import app.api.ApiCalls
import kotlinx.coroutines.delay
import shop.besarfeh.core.network.model.AuthTokens
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

class OrdersPoller(
    private val authTokens: State<AuthTokens?>,
    private val orderCount: MutableIntState,
) {
    suspend fun run() {
        if (authTokens.value == null) {
            orderCount.intValue = 0
            return
        }

        refreshOrders(orderCount)
        // Refresh the open orders count once a minute.
        while (true) {
            delay(60_000)
            refreshOrders(orderCount)
        }
    }

    private suspend fun refreshOrders(orderCount: MutableIntState) {
        // A failed request is swallowed, so the previous count stays shown.
        runCatching {
            val orders = ApiCalls.orders(api = ApiClientProvider.get(), group = "OPEN")
            orderCount.intValue = orders.counts.open
        }
    }

}
