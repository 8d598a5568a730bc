/*
 * Runs ClearSessionPrefs inside one DataStore edit, so all four changes commit as a single
 * transaction.
 */
package session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class ClearSessionJob(private val store: SessionStore) {
    suspend fun run() {
        (store.context as DataStore<Preferences>).edit {
            ClearSessionPrefs(store).run(it)
        }
    }
}
