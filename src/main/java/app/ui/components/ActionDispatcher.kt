/*
 * Puts many Compose callbacks behind one function type. They cover a click counter, network-state
 * tracking, a LiveKit video renderer, view-mode switching, lifecycle observation, server-message
 * handling and lazy list building. Each instance fixes kind, target and payload when it is built
 * and reads only ctx on each call, so the same instance can be invoked many times. Kinds 1 and 4
 * return the disposable object built from what they registered. Kind 2 returns its renderer, and
 * the rest return Unit.
 */
package app.ui.components

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import app.common.ItemKeys
import androidx.navigation.NavController
import app.messaging.ChatCallbacks
import app.messaging.MessagingContent
import app.shop.ui.NavigationAction
import app.messaging.TopUpRequest
import app.shop.ui.AsyncStateHolder
import app.shop.ui.reduce
import app.ui.effects.DisposeCallbacks
import app.dispute.ListItemRenderer
import app.dispute.ListItemType
import app.ui.screens.ScreenController
import app.ui.screens.ScreenLifecycleObserver
import app.ui.screens.ViewMode
import app.ui.screens.ViewModeController
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.Room
import livekit.org.webrtc.RendererCommon
import shop.besarfeh.core.network.model.DirectOffer
import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.ProductSizeCategory
import shop.besarfeh.core.network.model.LotResultMsg
import shop.besarfeh.core.network.model.ReservationUpdate
import shop.besarfeh.core.network.model.RoomSnapshot
import shop.besarfeh.core.network.model.WalletResp
import shop.besarfeh.core.network.model.WalletUpdated
import shop.besarfeh.core.network.model.WsServerMsg
import app.shop.ui.ProductCardList

// Several small callbacks in one class; [kind] selects which one runs.
@Suppress("UNCHECKED_CAST")
internal class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : (Any?) -> Any? {
    /**
     * Any kind outside 0..13 builds list content (kinds 5 and 12 stand out of the build in
     * ActionDispatcherKinds.kt). The types of ctx, target and payload depend on kind, and a
     * mismatch throws ClassCastException.
     */
    override fun invoke(ctx: Any?): Any? {
        when (kind) {
            0 -> {
                val counter = payload as MutableIntState
                // The counter is bumped before the callback runs, so it has already changed even
                // if the callback throws.
                counter.intValue = counter.intValue + 1
                (target as () -> Unit).invoke()
                return Unit
            }
            1 -> {
                // Kind 1 reads the connectivity state once, then hands payload's Boolean and the
                // manager to a NetworkStateCallback registered as the default network callback.
                val disposable: Any?
                val scope = ctx as DisposableEffectScope
                val app = target as Context
                val state = payload as MutableState<Boolean>
                val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                // Without a ConnectivityManager the state is left untouched and a NoOpDisposable
                // is returned.
                if (cm == null) {
                    disposable = NoOpDisposable()
                } else {
                    // A missing activeNetworkInfo gives null != false, which is true, so an
                    // unknown network counts as connected; only an explicit isConnected of false
                    // yields false.
                    val active = cm.activeNetworkInfo?.isConnected != false
                    state.value = active
                    val callback = NetworkStateCallback(state, cm)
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
                // Kind 2 initialises the renderer on the Room before setting fill scaling and
                // mirroring, then both stores it in payload's state and returns it.
                val renderer = TextureViewRenderer(ctx as Context)
                (target as Room).initVideoRenderer(renderer)
                renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                renderer.setMirror(true)
                (payload as MutableState<TextureViewRenderer?>).value = renderer
                return renderer
            }
            3 -> {
                val captured = ctx as ViewMode
                (payload as MutableState<Any?>).value = null
                val controller = target as ViewModeController
                // onModeChanged runs only on a real change, so picking the current mode again
                // writes nothing to mode.
                if (captured != controller.mode.value) {
                    controller.mode.value = captured
                    controller.onModeChanged()
                }
                return Unit
            }
            4 -> {
                // Kind 4 attaches a ScreenLifecycleObserver to the owner's lifecycle and returns a
                // DisposeCallbacks holding both owner and observer.
                val observer = ScreenLifecycleObserver(payload as ScreenController, 2)
                val owner = target as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return DisposeCallbacks(11, owner, observer)
            }
            6 -> {
                val idx = ctx as Int
                // ctx is the clicked index, and an index outside cards throws
                // IndexOutOfBoundsException.
                val productId = (payload as ProductCardList).cards[idx].id
                (target as (String) -> Unit).invoke(productId)
                return Unit
            }
            7 -> {
                val idx = ctx as Int
                // Works like kind 6 but over a plain list, and an element that is not a Product
                // throws ClassCastException.
                val p = (payload as List<*>)[idx] as Product
                (target as (String) -> Unit).invoke(p.id)
                return Unit
            }
            8 -> {
                val result = ctx as WsServerMsg
                val store = target as AsyncStateHolder<RoomSnapshot>
                // A wallet update is folded into the current snapshot with reduce, and the wallet
                // holder is refreshed with false. Lot results and reservation updates refresh the
                // snapshot holder with true instead. Any other message is ignored.
                if (result is WalletUpdated) {
                    store.mapSuccess { it.reduce(result) }
                    (payload as AsyncStateHolder<WalletResp>).refresh(false)
                } else if (result is LotResultMsg || result is ReservationUpdate) {
                    store.refresh(true)
                }
                return Unit
            }
            9 -> {
                // A null ctx passes through as the null second value of the TopUpRequest built
                // from the offer id.
                val live = ctx as Long?
                val result = TopUpRequest((target as DirectOffer).id, live)
                (payload as MutableState<Any?>).value = result
                return Unit
            }
            10 -> {
                val orderId = ctx as String
                // The analytics event is sent before the snackbar is queued, and the snackbar's
                // NavigationAction carries the order id taken from ctx.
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
                // Adding the pair builds a new map, so the state receives a new value, and a
                // product already present has its category replaced.
                state.value = state.value + (p.id to captured)
                return Unit
            }
            else -> {
                // LazyColumn content
                val builder = ctx as LazyListScope
                val items = target as List<*>
                val callbacks = payload as ColorPalette
                // An empty list gets a single MessagingContent item, and the items call below then
                // has a count of zero and adds nothing more.
                if (items.isEmpty()) {
                    val block = MessagingContent(callbacks, 6)
                    builder.item(content = composableLambdaInstance(-1880633556, true, block) as @Composable LazyItemScope.() -> Unit)
                }
                val k = ItemKeys(11)
                val count = items.size
                // Keys come from ItemKeys applied to each element, and LazyColumn requires them to
                // be unique, so two elements with the same key make it throw.
                val keyBlock = { index: Int -> k(items[index]) }
                val contentBlock = ListItemType(13, items)
                val itemBlock = ListItemRenderer(items, callbacks, 3)
                builder.items(count, keyBlock, contentBlock, composableLambdaInstance(-632812321, true, itemBlock) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
        }
    }
}
