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
    val me = MutableStateFlow<Me?>(null)

    @Suppress("UNCHECKED_CAST")
    val tokens: StateFlow<AuthTokens?> = store.tokensFlow as StateFlow<AuthTokens?>

    init {
        scope.launch { TokenFlowCollector(this@SessionRepository).run() }
    }

    fun isAuthenticated(): Boolean = store.isLoggedIn()

    suspend fun onTokens(tokens: AuthTokens?) {
        if (tokens == null) me.value = null else fetchMe()
    }

    /** Reloads the user; a failure leaves the last value. */
    suspend fun fetchMe(): Me? = runCatching { api.me() }.getOrNull()?.also { me.value = it }
}
