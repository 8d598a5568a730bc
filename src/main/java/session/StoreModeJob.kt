/*
 * Persists a workspace role by running StoreModeEdit in one DataStore edit. setRole launches it
 * after updating the role flow.
 */
package session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class StoreModeJob(
    private val store: SessionStore,
    private val mode: UserRole,
) {
    suspend fun run() {
        (store.context as DataStore<Preferences>).edit {
            StoreModeEdit(store, mode).run(it)
        }
    }
}
