/*
 * Turns the realtime message stream into a fresh open-orders count for the badge. Each
 * notification message starts its own orders request, whose OPEN count is written into the shared
 * badge state.
 */
package app.actions

import androidx.compose.runtime.MutableIntState
import app.api.ApiCalls
import app.api.ApiClientProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.NotificationMsg
import shop.besarfeh.core.network.model.WsServerMsg

/** Recounts the open orders in [scope] when a realtime notification arrives. */
class BadgeFlowCollector(
    private val scope: CoroutineScope,
    private val unreadCount: MutableIntState,
) : FlowCollector<WsServerMsg> {
    /**
     * Other server messages are dropped, so only notifications lead to a recount.
     */
    override suspend fun emit(value: WsServerMsg) {
        if (value !is NotificationMsg) return
        // The request runs in its own coroutine, so emit returns at once and the flow goes on
        // without waiting for the server.
        scope.launch {
            // A failed request leaves the last count in place and stops the exception from
            // reaching the scope.
            runCatching { unreadCount.intValue = ApiCalls.orders(api = ApiClientProvider.get(), group = "OPEN").counts.open }
        }
    }
}
