/*
 * Writes one AuthTokens into a mutable snapshot. Both tokens pass through TokenCodec.encode, the
 * inverse of the decode in RestoreSessionTask.
 */
package session

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import common.TokenCodec
import shop.besarfeh.core.network.model.AuthTokens

class SaveTokensEdit(
    private val store: SessionStore,
    private val tokens: AuthTokens,
) {
    suspend fun run(prefs: MutablePreferences) {
        prefs[store.accessTokenKey as Preferences.Key<String>] = TokenCodec.encode(tokens.accessToken)
        prefs[store.refreshTokenKey as Preferences.Key<String>] = TokenCodec.encode(tokens.refreshToken)
        // The expiry is stored as given, without encoding, and RestoreSessionTask reads it back
        // without decoding.
        prefs[store.expiresKey as Preferences.Key<String>] = tokens.accessExpiresAt
    }
}
