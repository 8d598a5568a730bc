/*
 * Persists one AuthTokens by running SaveTokensEdit in a single DataStore edit.
 * SessionStore.saveTokens launches this after it has already updated memory.
 */
package session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import shop.besarfeh.core.network.model.AuthTokens

class SaveTokensJob(
    private val store: SessionStore,
    private val tokens: AuthTokens,
) {
    suspend fun run() {
        (store.context as DataStore<Preferences>).edit {
            SaveTokensEdit(store, tokens).run(it)
        }
    }
}
