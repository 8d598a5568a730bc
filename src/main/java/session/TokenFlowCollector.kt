/*
 * Forwards the store's token flow to SessionRepository.onTokens, skipping emissions whose access
 * token equals the previous one. Because a StateFlow never completes, run suspends until its
 * coroutine is cancelled.
 */
package session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import session.SessionRepository
import shop.besarfeh.core.network.model.AuthTokens

class TokenFlowCollector(
    private val observer: SessionRepository,
) {
    suspend fun run() {
        val store = observer.store as SessionStore
        (store.tokensFlow as Flow<AuthTokens?>)
            .distinctUntilChangedBy { it?.accessToken }
            .collect { observer.onTokens(it) }
    }
}
