/*
 * Holds the login session: a preferences DataStore backed by a file named session, four string
 * keys, a token flow and a role flow. Its methods update memory at once and persist through jobs
 * launched in the scope. The first constructor builds all of this and blocks on
 * RestoreSessionTask, so the flows reflect disk before it returns. The fields are typed Any and
 * cast at each use. Two further constructors fill the same ten fields with screen callbacks. Only
 * instances built by the first constructor hold the types that the session methods cast to.
 */
package session

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import shop.besarfeh.app.BesarfehApp
import shop.besarfeh.core.network.model.AuthTokens

class SessionStore {

    /**
     * Each field is typed Any so that it can hold either session objects or callbacks. Every
     * session use casts it back to the type the first constructor stored.
     */
    val scope: Any
    val context: Any
    val accessTokenKey: Any
    val refreshTokenKey: Any
    val expiresKey: Any
    val workspaceKey: Any
    val tokens: Any
    val modeFlow: Any
    val tokensFlow: Any
    val role: Any

    constructor(app: BesarfehApp, scope: CoroutineScope) {
        this.scope = scope
        context = PreferenceDataStoreFactory.create(scope = scope) {
            app.preferencesDataStoreFile("session")
        }

        accessTokenKey = stringPreferencesKey("access")
        refreshTokenKey = stringPreferencesKey("refresh")
        expiresKey = stringPreferencesKey("expires")
        workspaceKey = stringPreferencesKey("workspace")

        // tokens and tokensFlow share one MutableStateFlow. Writers cast tokens, while readers get
        // the read-only view through tokensFlow.
        val tokenState = MutableStateFlow<AuthTokens?>(null)
        tokens = tokenState
        tokensFlow = tokenState.asStateFlow()

        // modeFlow and role share one state flow in the same way, starting at SHOPPING until the
        // restore overwrites it.
        val modeState = MutableStateFlow(UserRole.SHOPPING)
        modeFlow = modeState
        role = modeState.asStateFlow()

        // Restores the saved session before the store is used
        runBlocking {
            RestoreSessionTask(this@SessionStore).run()
        }
    }

    // The same fields hold the home screen callbacks
    constructor(
        onBell: Function0<*>,
        onDirect: Function0<*>,
        onProduct: Function1<*, *>,
        onLogin: Function0<*>,
        onLive: Function1<*, *>,
        onRoom: Function1<*, *>,
        onStore: Function1<*, *>,
        onSeeLives: Function2<*, *, *>,
        onCategory: Function1<*, *>,
        onRetry: Function0<*>,
    ) {
        // Assignment is positional: onBell lands in scope and onRetry in role, in declaration
        // order.
        scope = onBell
        context = onDirect
        accessTokenKey = onProduct
        refreshTokenKey = onLogin
        expiresKey = onLive
        workspaceKey = onRoom
        tokens = onStore
        modeFlow = onSeeLives
        tokensFlow = onCategory
        role = onRetry
    }

    // The same fields hold the profile screen callbacks
    constructor(
        onEdit: Function0<*>,
        onSaved: Function0<*>,
        onCards: Function0<*>,
        onAddresses: Function0<*>,
        onNotifications: Function0<*>,
        onBecomeSeller: Function0<*>,
        onSellerCenter: Function0<*>,
        onAdmin: Function0<*>,
        onHelp: Function0<*>,
        onLogout: Function0<*>,
    ) {
        scope = onEdit
        context = onSaved
        accessTokenKey = onCards
        refreshTokenKey = onAddresses
        expiresKey = onNotifications
        workspaceKey = onBecomeSeller
        tokens = onSellerCenter
        modeFlow = onAdmin
        tokensFlow = onHelp
        role = onLogout
    }

    /**
     * Reads memory only, so it reflects saveTokens and logout at once, before their disk writes
     * finish.
     */
    fun getAccessToken(): String? =
        (tokens as MutableStateFlow<AuthTokens?>).value?.accessToken

    /**
     * True whenever any AuthTokens is held, whatever its expiry string says.
     */
    fun isLoggedIn(): Boolean =
        (tokens as MutableStateFlow<AuthTokens?>).value != null

    /**
     * Memory first, then disk: tokensFlow collectors see the new tokens before SaveTokensJob runs,
     * and a failed write leaves memory ahead of disk.
     */
    fun saveTokens(tokens: AuthTokens) {
        (this.tokens as MutableStateFlow<AuthTokens?>).value = tokens
        (scope as CoroutineScope).launch {
            SaveTokensJob(this@SessionStore, tokens).run()
        }
    }

    /** The workspace changes in memory at once; the disk write runs later in the scope. */
    fun setRole(mode: UserRole) {
        (modeFlow as MutableStateFlow<UserRole>).value = mode
        (scope as CoroutineScope).launch {
            StoreModeJob(this@SessionStore, mode).run()
        }
    }

    /**
     * Clears the tokens and resets the role in memory, then ClearSessionJob removes the same
     * values from disk.
     */
    fun logout() {
        (tokens as MutableStateFlow<AuthTokens?>).value = null
        (modeFlow as MutableStateFlow<UserRole>).value = UserRole.SHOPPING
        (scope as CoroutineScope).launch {
            ClearSessionJob(this@SessionStore).run()
        }
    }
}
