package app.ui.components

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.messaging.ChatCallbacks
import app.shop.ui.NavigationAction
import app.messaging.TopUpRequest
import app.ui.effects.DisposeCallbacks
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.Room
import livekit.org.webrtc.RendererCommon
import shop.besarfeh.core.network.model.DirectOffer
import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.ProductSizeCategory
import app.shop.ui.ProductCardList

// Several small callbacks in one class; [kind] selects which one runs.
@Suppress("UNCHECKED_CAST")
internal class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : (Any?) -> Any? {
    /**
     * Kinds 0, 1, 2, 6, 7, 9, 10, 11 and 13 stand here (the others in ActionDispatcherKinds.kt). The types of ctx,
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
            6 -> {
                // The index must be within cards, otherwise an IndexOutOfBoundsException is
                // thrown.
                val idx = ctx as Int
                val productId = (payload as ProductCardList).cards[idx].id
                (target as (String) -> Unit).invoke(productId)
                return Unit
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
            10 -> {
                val orderId = ctx as String
                // The analytics event fires before the 4000 ms success snackbar, whose action
                // opens the order.
                val analyticsEvent = AnalyticsEvent.PaymentSuccess
                (target as (AnalyticsEvent) -> Unit).invoke(analyticsEvent)
                SnackbarQueue.enqueue(
                    4000L,
                    NavigationAction(payload as NavController, orderId, 9),
                    NoticeLevel.Success,
                    "پرداخت انجام شد.",
                    "مشاهده\u0654 سفارش"
                )
                return Unit
            }
            11 -> {
                val channel = ctx as String
                (target as ChatCallbacks).onReact.invoke(payload as DmMessage, channel, false)
                return Unit
            }
            13 -> {
                val captured = ctx as ProductSizeCategory
                val state = payload as MutableState<Map<String, ProductSizeCategory>>
                val p = target as Product
                // Adding to the map replaces any earlier choice for the same product id. Assigning
                // a new map makes the state change observable.
                state.value = state.value + (p.id to captured)
                return Unit
            }
        }
        return Unit
    }
}
