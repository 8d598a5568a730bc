/*
 * With a token, it feeds the live connection's events into a BadgeFlowCollector given the calling
 * scope and the count, suspending until cancelled or the stream ends. Without a token it returns
 * and leaves the count unchanged.
 */
package app.actions

import app.api.ApiClientProvider

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.AuthTokens

class UnreadBadgeCollector(
    private val authTokens: State<AuthTokens?>,
    private val unreadCount: MutableIntState,
) {
    suspend fun CoroutineScope.run() {
        if (authTokens.value == null) {
            return
        }

        val liveConnection = ApiClientProvider.liveConnection()
        liveConnection.events.collect(
            BadgeFlowCollector(this, unreadCount),
        )
    }

}
