package app.ui.effects

import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** How ActionDispatcher's network effect (kind 1) ends: [callback] leaves [manager]. */
@Suppress("UNUSED_PARAMETER")
class DisposeCallbacks(
    scope: DisposableEffectScope,
    private val manager: ConnectivityManager,
    private val callback: ConnectivityManager.NetworkCallback,
) : DisposableEffectResult {
    override fun dispose() {
        // A callback that was never registered is no error here.
        runCatching { manager.unregisterNetworkCallback(callback) }
    }
}
