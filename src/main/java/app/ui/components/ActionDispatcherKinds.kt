package app.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import app.common.KeySelector
import app.messaging.ChatCallbacks
import app.messaging.MessagingContent
import androidx.navigation.NavController
import app.shop.ui.LiveStore
import app.shop.ui.NavigationAction
import app.shop.ui.ProductCardList
import app.shop.ui.StoreUpdate
import app.shop.ui.WalletStore
import app.ui.components.ColorPalette
import app.ui.effects.DisposeCallbacks
import app.ui.products.ProductChoice
import app.ui.screens.ItemContentType
import app.dispute.ListItemRenderer
import app.ui.screens.ScreenController
import app.ui.screens.ViewMode
import app.ui.screens.ViewModeController
import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.WsServerMsg

// Kinds 3-6, 8 and 10-13 and the list content of ActionDispatcher.invoke, moved out of
// ActionDispatcher.kt (held out): nothing in the build constructs ActionDispatcher with them; kinds 5
// and 12 copy kotlinx internals (HandlerContext's private handler, MutexImpl's owner and unlock),
// kind 10 opens the order through app.shop.ui.NavigationAction (held out), and the others need
// names of other areas defined nowhere (ChatCallbacks, MessagingContent,
// LiveStore, ProductCardList, ScreenController, ViewModeController, ListCallbacks, ...).
@Suppress("UNCHECKED_CAST")
private fun ActionDispatcher.kinds(ctx: Any?): Any? {
        when (kind) {
            3 -> {
                val captured = ctx as ViewMode
                (payload as MutableState<Any?>).value = null
                val controller = target as ViewModeController
                // onModeChanged fires only when the mode actually differs.
                if (captured != controller.mode.value) {
                    controller.mode.value = captured
                    controller.onModeChanged()
                }
                return Unit
            }
            4 -> {
                val observer = ColorPalette(payload as ScreenController, 2)
                val owner = target as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return DisposeCallbacks(11, owner, observer)
            }
            5 -> {
                (target as Y2.d_2).e.removeCallbacks(payload as Runnable)
                return Unit
            }
            6 -> {
                // The index must be within cards, otherwise an IndexOutOfBoundsException is
                // thrown.
                val idx = ctx as Int
                val productId = (payload as ProductCardList).cards[idx].id
                (target as (String) -> Unit).invoke(productId)
                return Unit
            }
            8 -> {
                val result = ctx as WsServerMsg
                val store = target as LiveStore
                // A wallet update changes the store and refreshes the wallet. Lot results and
                // reservation updates reload the store. Other messages are ignored.
                if (result is WsServerMsg.WalletUpdated) {
                    store.update(StoreUpdate(result, 9))
                    (payload as WalletStore).refresh()
                } else if (result is WsServerMsg.LotResultMsg || result is WsServerMsg.ReservationUpdate) {
                    store.reload(true)
                }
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
                (target as ChatCallbacks).onMessageAction.invoke(payload as DmMessage, channel, false)
                return Unit
            }
            12 -> {
                val r = (payload as f3.b_2).e
                (target as f3.c_2).e(r)
                return Unit
            }
            13 -> {
                val captured = ctx as ProductChoice
                val state = payload as MutableState<Map<String, ProductChoice>>
                val p = target as Product
                // Adding to the map replaces any earlier choice for the same product id. Assigning
                // a new map makes the state change observable.
                state.value = state.value + (p.id to captured)
                return Unit
            }
            else -> {
                // LazyColumn content
                val builder = ctx as LazyListScope
                val items = target as List<*>
                val callbacks = payload as ListCallbacks
                // An empty list gets one extra placeholder item, and items is still called with a
                // count of zero.
                if (items.isEmpty()) {
                    val block = MessagingContent(callbacks, 6)
                    builder.item(content = composableLambdaInstance(-1880633556, true, block))
                }
                val k = KeySelector(11)
                val count = items.size
                val keyBlock = S.q0_2(18, k, items)
                val contentBlock = ItemContentType(13, items)
                val itemBlock = ListItemRenderer(items, callbacks, 3)
                // Keys must be unique across items, because LazyColumn rejects duplicate keys.
                builder.items(count, keyBlock, contentBlock, composableLambdaInstance(-632812321, true, itemBlock))
                return Unit
            }

        }
        return Unit
}
