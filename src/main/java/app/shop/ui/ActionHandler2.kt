/*
 * Turns an integer kind plus two untyped values into a runnable UI action. invoke casts receiver
 * and argument to whatever the chosen branch expects, so a caller must pair each kind with
 * matching types or get a ClassCastException. Most branches forward an id or object to a callback,
 * navigate with a NavController, flip sheet or login state, or post a direct message. They return
 * Unit, except kind 13, which returns a new DmViewModel, and unknown kinds, which do nothing.
 */
package app.shop.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavController
import shop.besarfeh.core.network.model.ChatState
import app.common.routeOf
import app.deeplink.DeepLinkParser
import app.dispute.ui.shareLink
import app.messaging.ChatCallbacks
import app.messaging.DmViewModel
import app.messaging.sendDm
import app.navigation.loginRoute
import app.seller.live.OfferConfig
import app.seller.live.TierRow
import app.seller.live.parseIntField
import app.seller.ui.OnbForm
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.Attachment
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.DashboardAction
import shop.besarfeh.core.network.model.DirectOffer
import shop.besarfeh.core.network.model.DmReplyTo
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.OrderDetail
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.ProductCard
import shop.besarfeh.core.network.model.SearchProduct
import shop.besarfeh.core.network.model.SellerLive
import shop.besarfeh.core.network.model.Store
import kotlin.math.max
import kotlin.math.min

/**
 * Callbacks and factories shared by several screens. [kind] selects the action,
 * [receiver] and [argument] are the values it works on.
 */
class ActionHandler2(val kind: Int, val receiver: Any?, val argument: Any?) : () -> Any? {

    /**
     * The casts to function types and MutableState are unchecked because generics are erased, so a
     * lambda with the wrong parameter types only fails when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The callback receives the id first and the title second.
                val product = argument as SearchProduct
                (receiver as (String, String) -> Unit)(product.id, product.title)
                Unit
            }
            1 -> {
                // The input is cleared first, and any exception from requestFocus() is swallowed.
                val focus = argument as FocusRequester
                (receiver as (String) -> Unit)("")
                runCatching { focus.requestFocus() }
                Unit
            }
            2 -> {
                val store = argument as Store
                (receiver as Context).shareLink(store.name, "/stores/" + store.handle)
                Unit
            }
            3 -> {
                // first() throws NoSuchElementException when the list is empty.
                val liveId = (argument as ArrayList<LiveCard>).first().id
                (receiver as (String) -> Unit)(liveId)
                Unit
            }
            4 -> {
                (receiver as () -> Unit)()
                // The receiver callback runs even when there is no NavController to navigate with.
                val navController = argument as NavController?
                if (navController != null) {
                    // The current route is the return target, with "home" when there is no
                    // destination; Uri.encode keeps a route such as "product/42" intact as one
                    // query value ("product%2F42").
                    val next = navController.currentDestination?.let { routeOf(it) } ?: "home"
                    navController.navigate("profile/edit?next=" + Uri.encode(next))
                }
                Unit
            }
            5 -> {
                (receiver as LoginGate).loginPromptVisible.value = false
                val navController = argument as NavController?
                if (navController != null) {
                    val next = navController.currentDestination?.let { routeOf(it) } ?: "home"
                    navController.navigate(loginRoute(next))
                }
                Unit
            }
            6 -> {
                (receiver as SheetVisibility).setVisible(false)
                (argument as SheetVisibility).setVisible(false)
                Unit
            }
            7 -> {
                (receiver as SheetVisibility).setVisible(true)
                val feed = argument as FeedState
                // Loading only when not yet loaded means reopening the sheet does not fetch again.
                if (!feed.isLoaded()) {
                    feed.load()
                }
                Unit
            }
            8 -> {
                (receiver as (DirectOffer) -> Unit)(argument as DirectOffer)
                Unit
            }
            9 -> {
                (receiver as (String) -> Unit)((argument as ProductCard).id)
                Unit
            }
            10 -> {
                (receiver as () -> Unit)()
                (argument as () -> Unit)()
                Unit
            }
            11 -> {
                (receiver as (String) -> Unit)((argument as DmReplyTo).id)
                Unit
            }
            12 -> {
                // Navigation is skipped if the conversation, its peer or the handle is null.
                val storeSlug = (receiver as DmViewModel).conversation?.peer?.handle
                if (storeSlug != null) {
                    (argument as NavController).navigate(DeepLinkParser.userRoute(storeSlug))
                }
                Unit
            }
            // This branch returns the view model itself, so the handler can serve as a factory.
            13 -> DmViewModel(receiver as String, argument as ChatState)
            14 -> {
                val input = argument as MutableState<String>
                // Whitespace-only input is left in the field and nothing is sent.
                val text = input.value.trim()
                if (text.isNotEmpty()) {
                    // The field is cleared before sending; restoreInput, handed to sendDm, can
                    // write a given string back into it.
                    input.value = ""
                    val restoreInput = { failed: String -> input.value = failed }
                    val viewModel = receiver as DmViewModel
                    val message = text.trim()
                    if (message.isNotEmpty()) {
                        // The pending reply target is taken and cleared in one step, so a later
                        // message does not reuse it.
                        val replyTo = viewModel.lastMessage.value
                        viewModel.lastMessage.value = null
                        // retryCounter goes up by one for every message launched.
                        viewModel.retryCounter.intValue = viewModel.retryCounter.intValue + 1
                        viewModel.viewModelScope.launch { sendDm(viewModel, message, replyTo, restoreInput) }
                    }
                }
                Unit
            }
            15 -> {
                (receiver as ChatCallbacks).onViewImage((argument as Attachment).url)
                Unit
            }
            16 -> {
                val route = DeepLinkParser.parse((argument as DashboardAction).link)
                (receiver as (String) -> Unit)(route ?: "seller")
                Unit
            }
            17 -> {
                val live = argument as SellerLive
                // The route depends on enum declaration order: ordinal 0 opens the draft, 3 the
                // orders, and any other ordinal the live page, so reordering the status enum
                // changes routing.
                val route = when (live.status.ordinal) {
                    0 -> DeepLinkParser.draftLink(live.id)
                    3 -> DeepLinkParser.ordersUrl(live.id)
                    else -> DeepLinkParser.liveLink(live.id)
                }
                (receiver as NavController).navigate(route)
                Unit
            }
            18 -> {
                (argument as MutableState<SellerLive?>).value = receiver as SellerLive
                Unit
            }
            19 -> {
                val config = receiver as OfferConfig
                val tiers = config.tiers
                // A new tier starts right after the last one and spans at most three units.
                var from = 1
                // With no tiers the new tier starts at 1.
                val lastTier = tiers.lastOrNull()
                if (lastTier != null) {
                    from = 1 + parseIntField(lastTier.rankTo)
                }
                val limit = parseIntField(config.quantity)
                val fromText = from.toString()
                // Example: last rankTo "5" and quantity "20" give from 6 and to min(20, 8) = 8;
                // quantity "0" gives to min(6, 8) = 6, a single-unit tier.
                val to = min(max(from, limit), from + 2)
                // A copy with a new list is passed on, and the original config is left untouched.
                val updated = config.copy(tiers = tiers + TierRow(fromText, to.toString(), "10"))
                (argument as (OfferConfig) -> Unit)(updated)
                Unit
            }
            20 -> {
                // The form is copied with terms set to true before it is handed back.
                val form = (argument as OnbForm).copy(terms = true)
                (receiver as (OnbForm) -> Unit)(form)
                Unit
            }
            21 -> {
                // Without a conversation id this opens the plain "seller/direct" route.
                val route = (argument as OrderDetail).conversationId?.let { "seller/direct/$it" } ?: "seller/direct"
                (receiver as NavController).navigate(route)
                Unit
            }
            22 -> {
                val productId = (argument as Product).id
                (receiver as NavController).navigate("seller/products/$productId")
                Unit
            }
            25 -> {
                (receiver as NavController).navigate(DeepLinkParser.userRoute((argument as Store).handle))
                Unit
            }
            26 -> {
                val selected = argument as MutableState<List<String>>
                val categoryId = (receiver as Category).id
                // Assigning a new list rather than mutating the old one is what notifies readers
                // of the state; a present id is removed, an absent one appended.
                selected.value = if (selected.value.contains(categoryId)) {
                    selected.value - categoryId
                } else {
                    selected.value + categoryId
                }
                Unit
            }
            // Kinds 23 and 24 and the fallback (serializer descriptors and the JSON names map) are in
            // ActionHandler2Kinds.kt, held out.
            else -> Unit
        }
    }
}
