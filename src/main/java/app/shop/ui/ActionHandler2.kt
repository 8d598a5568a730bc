package app.shop.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import shop.besarfeh.core.network.model.ChatState
import app.common.routeOf
import app.common.shareLink
import app.messaging.ChatCallbacks
import app.messaging.DmViewModel
import app.navigation.actionRoute
import app.navigation.liveRoomRoute
import app.navigation.liveSetupRoute
import app.navigation.liveSummaryRoute
import app.navigation.loginRoute
import app.navigation.storeRoute
import app.seller.live.OfferConfig
import app.seller.live.TierRow
import app.seller.live.parseQuantity
import app.seller.ui.OnboardingForm
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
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
     * The casts depend on each kind getting its matching receiver and argument types. A mismatch
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val product = argument as SearchProduct
                (receiver as (String, String) -> Unit)(product.id, product.title)
                Unit
            }
            1 -> {
                // The input is cleared first, and any exception from focus.b() is swallowed.
                val focus = argument as j0.n_2
                (receiver as (String) -> Unit)("")
                runCatching { focus.b() }
                Unit
            }
            2 -> {
                val store = argument as Store
                shareLink(receiver as Context, store.name, "/stores/" + store.slug)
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
                val navController = argument as NavController?
                if (navController != null) {
                    // With no current destination the return route is "home". Encoding keeps '?',
                    // '&' and '/' in the route from breaking the query.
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
                // Reopening the sheet only loads when the feed is not loaded yet.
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
                val storeSlug = (receiver as DmViewModel).conversation?.peer?.storeSlug
                if (storeSlug != null) {
                    (argument as NavController).navigate(storeRoute(storeSlug))
                }
                Unit
            }
            // This kind returns the new DmViewModel instead of Unit.
            13 -> DmViewModel(receiver as String, argument as ChatState)
            14 -> {
                val input = argument as MutableState<String>
                // Whitespace-only input is left in the field and nothing is sent.
                val text = input.value.trim()
                if (text.isNotEmpty()) {
                    // The field is cleared right away, and restoreInput lets deliver put the
                    // failed text back.
                    input.value = ""
                    val restoreInput = { failed: String -> input.value = failed }
                    val viewModel = receiver as DmViewModel
                    val message = text.trim()
                    if (message.isNotEmpty()) {
                        // The reply target is taken and cleared before sending, so the next
                        // message is not a reply.
                        val replyTo = viewModel.replyingTo.value
                        viewModel.replyingTo.value = null
                        viewModel.pendingSends.intValue = viewModel.pendingSends.intValue + 1
                        viewModel.viewModelScope.launch { viewModel.deliver(message, replyTo, restoreInput) }
                    }
                }
                Unit
            }
            15 -> {
                (receiver as ChatCallbacks).onOpenAttachment((argument as Attachment).url)
                Unit
            }
            16 -> {
                val route = actionRoute((argument as DashboardAction).target)
                (receiver as (String) -> Unit)(route ?: "seller")
                Unit
            }
            17 -> {
                val live = argument as SellerLive
                // Routing depends on the enum's declaration order. Ordinal 0 opens setup, 3 opens
                // the summary, and any other opens the room.
                val route = when (live.status.ordinal) {
                    0 -> liveSetupRoute(live.id)
                    3 -> liveSummaryRoute(live.id)
                    else -> liveRoomRoute(live.id)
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
                val lastTier = tiers.lastOrNull()
                if (lastTier != null) {
                    // With a last tier ending at "3" and a maximum of "10", from = 4 and to =
                    // min(max(4, 10), 6) = 6. With no tiers, from = 1.
                    from = 1 + parseQuantity(lastTier.to)
                }
                val limit = parseQuantity(config.maxQuantity)
                val fromText = from.toString()
                // If the maximum is below from, the tier covers the single quantity from.
                val to = min(max(from, limit), from + 2)
                val updated = config.copy(tiers = tiers + TierRow(fromText, to.toString(), "10"))
                (argument as (OfferConfig) -> Unit)(updated)
                Unit
            }
            20 -> {
                val form = (argument as OnboardingForm).copy(termsAccepted = true)
                (receiver as (OnboardingForm) -> Unit)(form)
                Unit
            }
            21 -> {
                // Without a direct offer id this opens the direct offer list route.
                val route = (argument as OrderDetail).directOfferId?.let { "seller/direct/$it" } ?: "seller/direct"
                (receiver as NavController).navigate(route)
                Unit
            }
            22 -> {
                val productId = (argument as Product).id
                (receiver as NavController).navigate("seller/products/$productId")
                Unit
            }
            23 -> {
                val serializer = receiver as k3.u_2
                val values = serializer.b as Array<Enum<*>>
                val descriptor: PluginGeneratedSerialDescriptor = k3.t_2(argument as String, values.size)
                // Elements are added in array order, so element i is values[i].
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
                descriptor
            }
            24 -> {
                val serializer = argument as k3.u_2
                android.gov.nist.core.e_2.j(
                    receiver as String,
                    i3.j_2.e,
                    arrayOf<SerialDescriptor>(),
                    L3.b_2(serializer, 28)
                )
            }
            25 -> {
                (receiver as NavController).navigate(storeRoute((argument as Store).slug))
                Unit
            }
            26 -> {
                val selected = argument as MutableState<List<String>>
                val categoryId = (receiver as Category).id
                // The category is added only when absent, so removing it drops its single entry.
                selected.value = if (selected.value.contains(categoryId)) {
                    selected.value - categoryId
                } else {
                    selected.value + categoryId
                }
                Unit
            }
            else -> {
                val names = LinkedHashMap<String, Int>()
                val json = argument as l3.c_2
                val descriptor = receiver as SerialDescriptor
                // Names are lowercased only when json.a.n is set and the descriptor kind is
                // i3.i_2.c.
                val lowercase = json.a.n && descriptor.kind == i3.i_2.c
                val namingStrategy = m3.m_2.r(descriptor, json)
                for (index in 0 until descriptor.elementsCount) {
                    val alternativeNames = descriptor.getElementAnnotations(index)
                        .filterIsInstance<l3.p_2>()
                        .singleOrNull()
                        ?.names
                    // Alternative names are registered before the element's own name.
                    alternativeNames?.forEach { alternative ->
                        m3.m_2.g(names, descriptor, if (lowercase) alternative.lowercase() else alternative, index)
                    }
                    val name = when {
                        lowercase -> descriptor.getElementName(index).lowercase()
                        namingStrategy != null -> namingStrategy.a(descriptor, descriptor.getElementName(index))
                        else -> null
                    }
                    // A null name means the element gets no entry under its own name here.
                    if (name != null) {
                        m3.m_2.g(names, descriptor, name, index)
                    }
                }
                // When nothing was collected, the shared empty map is returned instead of the
                // LinkedHashMap.
                if (names.isEmpty()) emptyMap<String, Int>() else names
            }
        }
    }
}
