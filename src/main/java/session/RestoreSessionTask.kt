/*
 * Reads the first preferences snapshot from the session DataStore and loads it into the store's
 * in-memory flows. Tokens are published only when both decode to non-null. The workspace name
 * falls back to SHOPPING when it is missing or names no UserRole constant.
 */
package session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import common.TokenCodec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import shop.besarfeh.core.network.model.AuthTokens

class RestoreSessionTask(
    private val store: SessionStore,
) {
    suspend fun run() {
        val prefs: Preferences =
            (store.context as DataStore<Preferences>).data.first()
        val access = prefs[store.accessTokenKey as Preferences.Key<String>]?.let { TokenCodec.decode(it) }
        val refresh = prefs[store.refreshTokenKey as Preferences.Key<String>]?.let { TokenCodec.decode(it) }

        // If either token is absent, the tokens flow keeps its current value, which is null
        // straight after construction.
        if (access != null && refresh != null) {
            // A missing expiry becomes an empty string instead of blocking the restore.
            val expires = prefs[store.expiresKey as Preferences.Key<String>]
            (store.tokens as MutableStateFlow<AuthTokens?>).value =
                AuthTokens(access, refresh, expires ?: "")
        }

        val roleName = prefs[store.workspaceKey as Preferences.Key<String>]
        // valueOf throws for a name that matches no constant, and runCatching turns that into
        // SHOPPING.
        val role = runCatching { UserRole.valueOf(roleName ?: "SHOPPING") }
            .getOrDefault(UserRole.SHOPPING)

        (store.modeFlow as MutableStateFlow<UserRole>).value = role
    }
}
