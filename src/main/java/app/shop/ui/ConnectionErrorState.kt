/*
 * Checks the network monitor's online flag; when offline it sets the observable errorShown state
 * and returns false.
 */
package app.shop.ui

import androidx.compose.runtime.mutableStateOf
import app.api.ApiClientProvider

class ConnectionErrorState(val message: String) {
    val errorShown = mutableStateOf(false)


    fun checkConnected(): Boolean {
        if (ApiClientProvider.networkMonitor().isOnline) {
            return true
        }
        errorShown.value = true
        return false
    }
}
