/*
 * Removes the stored access token, refresh token and expiry from the given snapshot and resets the
 * workspace to SHOPPING. It only mutates the snapshot passed in by ClearSessionJob's edit.
 */
package session

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class ClearSessionPrefs(
    private val store: SessionStore,
) {
    suspend fun run(prefs: MutablePreferences) {
        prefs.remove(store.accessTokenKey as Preferences.Key<String>)
        prefs.remove(store.refreshTokenKey as Preferences.Key<String>)
        prefs.remove(store.expiresKey as Preferences.Key<String>)
        // Matches the in-memory reset in SessionStore.logout, so disk and memory agree after
        // logout.
        prefs[store.workspaceKey as Preferences.Key<String>] = "SHOPPING"
    }
}
