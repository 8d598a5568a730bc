package session

import app.live.LiveConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.ApiClient
import shop.besarfeh.core.network.model.AuthTokens
import shop.besarfeh.core.network.model.Me

/** The signed-in user: [me] follows the session's access token (loaded on sign-in, cleared on sign-out). */
class SessionRepository(
    val api: ApiClient,
    val store: SessionStore,
    val liveConnection: LiveConnection,
    val scope: CoroutineScope,
) {
    private val meState = MutableStateFlow<Me?>(null)
    val me: StateFlow<Me?> = meState

    init {
        scope.launch { TokenFlowCollector(this@SessionRepository).run() }
    }

    fun isAuthenticated(): Boolean = store.isLoggedIn()

    suspend fun onTokens(tokens: AuthTokens?) {
        if (tokens == null) meState.value = null else fetchMe()
    }

    /** Reloads the user; a failure leaves the last value. */
    suspend fun fetchMe(): Me? = runCatching { api.me() }.getOrNull()?.also { meState.value = it }
}
