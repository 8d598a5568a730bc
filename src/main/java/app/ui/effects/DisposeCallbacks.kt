package app.ui.effects

import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * How ActionDispatcher's effects end: kind 1's network callback leaves its manager, kind 4's
 * lifecycle observer leaves its owner.
 */
@Suppress("UNUSED_PARAMETER")
class DisposeCallbacks private constructor(private val onDispose: () -> Unit) : DisposableEffectResult {
    constructor(scope: DisposableEffectScope, manager: ConnectivityManager, callback: ConnectivityManager.NetworkCallback) :
        // A callback that was never registered is no error here.
        this({ runCatching { manager.unregisterNetworkCallback(callback) } })

    constructor(kind: Int, owner: LifecycleOwner, observer: LifecycleObserver) : this({ owner.lifecycle.removeObserver(observer) })

    override fun dispose() = onDispose()
}
