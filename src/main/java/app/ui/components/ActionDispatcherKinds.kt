package app.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import app.common.KeySelector
import app.messaging.MessagingContent
import app.shop.ui.LiveStore
import app.shop.ui.StoreUpdate
import app.shop.ui.WalletStore
import app.ui.components.ColorPalette
import app.ui.effects.DisposeCallbacks
import app.ui.screens.ItemContentType
import app.dispute.ListItemRenderer
import app.ui.screens.ScreenController
import app.ui.screens.ViewMode
import app.ui.screens.ViewModeController
import shop.besarfeh.core.network.model.WsServerMsg

// Kinds 3-5, 8 and 12 and the list content of ActionDispatcher.invoke, moved out of
// ActionDispatcher.kt (held out): nothing in the build constructs ActionDispatcher with them; kinds 5
// and 12 copy kotlinx internals (HandlerContext's private handler, MutexImpl's owner and unlock),
// kind 10 opens the order through app.shop.ui.NavigationAction (held out), and the others need
// names of other areas defined nowhere (MessagingContent,
// LiveStore, ScreenController, ViewModeController, ListCallbacks, ...).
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
            12 -> {
                val r = (payload as f3.b_2).e
                (target as f3.c_2).e(r)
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
