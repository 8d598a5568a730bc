/*
 * Stores a UserRole's enum name under the workspace key, the form that RestoreSessionTask parses
 * back with valueOf.
 */
package session

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class StoreModeEdit(
    private val store: SessionStore,
    private val mode: UserRole,
) {
    suspend fun run(prefs: MutablePreferences) {
        prefs[store.workspaceKey as Preferences.Key<String>] = mode.name
    }
}
