package app.ui.components

import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.MutableState

/** Keeps [state] true while the default network is up (ActionDispatcher kind 1). */
@Suppress("UNUSED_PARAMETER")
class NetworkStateCallback(private val state: MutableState<Boolean>, manager: ConnectivityManager) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        state.value = true
    }

    override fun onLost(network: Network) {
        state.value = false
    }
}
