package app.ui.components

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.messaging.TopUpRequest
import app.ui.effects.DisposeCallbacks
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.Room
import livekit.org.webrtc.RendererCommon
import shop.besarfeh.core.network.model.DirectOffer
import shop.besarfeh.core.network.model.Product

// Several small callbacks in one class; [kind] selects which one runs.
@Suppress("UNCHECKED_CAST")
internal class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : (Any?) -> Any? {
    /**
     * Kinds 0, 1, 2, 7 and 9 stand here (the others in ActionDispatcherKinds.kt). The types of ctx,
     * target and payload depend on kind, and a mismatch throws ClassCastException.
     */
    override fun invoke(ctx: Any?): Any? {
        when (kind) {
            0 -> {
                val counter = payload as MutableIntState
                // The counter is incremented before the callback runs, so the callback sees the
                // new value.
                counter.intValue = counter.intValue + 1
                (target as () -> Unit).invoke()
                return Unit
            }
            1 -> {
                val disposable: Any?
                val scope = ctx as DisposableEffectScope
                val app = target as Context
                val state = payload as MutableState<Boolean>
                // Without a connectivity service, a no-op handle is returned so the effect still
                // has something to dispose.
                val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                if (cm == null) {
                    disposable = NoOpDisposable()
                } else {
                    // Missing network info counts as connected; only an explicit false marks the
                    // state offline.
                    val active = cm.activeNetworkInfo?.isConnected != false
                    state.value = active
                    val callback = NetworkStateCallback(state, cm)
                    // If registration fails, the state keeps its initial value and the dispose
                    // handle is still built.
                    try {
                        cm.registerDefaultNetworkCallback(callback)
                    } catch (_: Throwable) {
                        // a failed registration is ignored
                    }
                    disposable = DisposeCallbacks(scope, cm, callback)
                }
                return disposable
            }
            2 -> {
                val renderer = TextureViewRenderer(ctx as Context)
                (target as Room).initVideoRenderer(renderer)
                // Fill scaling crops the video instead of letterboxing it, and the image is drawn
                // mirrored.
                renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                renderer.setMirror(true)
                (payload as MutableState<TextureViewRenderer?>).value = renderer
                return renderer
            }
            7 -> {
                val idx = ctx as Int
                val p = (payload as List<*>)[idx] as Product
                (target as (String) -> Unit).invoke(p.id)
                return Unit
            }
            9 -> {
                val live = ctx as Long?
                val result = TopUpRequest((target as DirectOffer).id, live)
                (payload as MutableState<Any?>).value = result
                return Unit
            }
        }
        return Unit
    }
}
