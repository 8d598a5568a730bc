/*
 * Shows a store's page, loaded by its handle, and the rows and labels the page is built from.
 * StoreScreen keeps an AsyncStateHolder that fetches the store and lets LoadedScreen draw the
 * loading and error states. Once the data is loaded, it passes the StoreDetailResp to
 * AppScreensKt.showStorePage, together with the tab, the follow and message flags and callbacks
 * for navigation and refresh. Follow and message first ask the LoginGate. StorePage draws a top
 * bar over a LazyColumn filled by SellerLazyContent. The helpers below lay out the live rows, the
 * paged product rows, the shortened counts and the store's badges.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.api.ErrorState
import app.api.ListResult
import app.api.LoadingState
import app.deeplink.DeepLinkParser
import app.dispute.ui.AppScreensKt
import app.dispute.ui.renderLoginGate
import app.dispute.ui.ProductRow
import app.ui.common.AppTopBar
import app.ui.components.AppShapes
import app.ui.components.ColorPalette
import app.ui.components.EmptyState
import app.ui.components.LoadingIndicator
import app.ui.components.SelectableChipRow
import app.ui.components.StatusLabel
import app.ui.components.TabItem
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.TimeFormatter
import app.ui.util.formatWithSeparators
import app.ui.util.toPersianDigits
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.Store
import shop.besarfeh.core.network.model.StoreDetailResp

/** stores/{handle}: loads the store and shows its page; follow and message act on it. */
@Composable
fun StoreScreen(nav: NavController, handle: String) {
    // Outlives recompositions and is shared by the holder, the follow job and the message action,
    // so their coroutines end when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Keyed on handle, so opening another store builds a new holder. That new holder restarts the
    // LaunchedEffect below, which is keyed on it.
    val holder = remember(handle) { AsyncStateHolder(scope) { StoreFetchJob(handle)() } }
    // The first load passes false, while the page's retry callback passes true.
    LaunchedEffect(holder) { holder.refresh(false) }
    // While this is true, the page gets followEnabled false. It is handed to FollowAction and
    // FollowToggleJob.
    val following = remember { mutableStateOf(false) }
    // Same pattern for messaging: the page gets messageEnabled as its negation, and
    // LaunchActionDispatcher holds it.
    val messaging = remember { mutableStateOf(false) }
    // Saved across configuration changes and starts on "lives". The page's onTab casts its key to
    // String, so a key of any other type throws.
    var tab by rememberSaveable { mutableStateOf("lives") }
    // allowAction guards both follow and message. When the gate raises loginPromptVisible,
    // LoginPrompt is shown with the store's user route to come back to.
    val gate = remember { LoginGate() }
    // One error state shared by FollowAction, LaunchActionDispatcher and renderLoginGate, which
    // draws it.
    val connectivity = remember { ConnectionErrorState("اتصال اینترنت برقرار نیست") }
    // Compared with the store's id to decide isOwner. With no signed-in user, me is null and the
    // left side is null.
    val me by ApiClientProvider.repository.me.collectAsState()
    // The content lambda runs only with a loaded value, so the cast below assumes the holder's
    // result is a StoreDetailResp.
    LoadedScreen("فروشگاه", holder, { nav.popBackStack() }) { value ->
        val detail = value as StoreDetailResp
        val store = detail.store
        // Keyed on the server's isFollowing, so a refresh that changes it resets the local flag
        // that the toggle flips.
        val followed = remember(store.isFollowing) { mutableStateOf(store.isFollowing) }
        // FollowAction checks connectivity and the busy flag. It then launches FollowToggleJob,
        // which gets the holder so it can update the loaded store.
        val toggle = FollowAction(connectivity, scope, following, followed, { on ->
            scope.launch { FollowToggleJob(store.handle, on, store, holder, following, following)() }
        }, store.handle)
        // The Boolean is ignored: both the follow and the unfollow buttons run the same toggle,
        // and only after the gate allows it.
        val follow = { _: Boolean -> if (gate.allowAction()) toggle() }
        Column(Modifier.fillMaxSize()) {
            // Drawn above the page, in the same column.
            if (gate.loginPromptVisible.value) LoginPrompt(gate, nav, DeepLinkParser.userRoute(store.handle))
            renderLoginGate(connectivity, nav)
            // Called with the composer and both flag ints given explicitly. The arguments must
            // stay in the order of showStorePage's parameters.
            AppScreensKt.showStorePage(
                store, detail.lives, detail.products, me?.store?.id == store.id, tab, { key: Any? -> tab = key as String }, !following.value,
                { nav.popBackStack() }, { nav.navigate("seller/storefront") }, { follow(false) }, { follow(true) },
                // It navigates when the conversation is open: on the main thread.
                { if (gate.allowAction()) LaunchActionDispatcher(connectivity, scope + Dispatchers.Main, messaging, store, nav).invoke() },
                { id: Any? -> nav.navigate(DeepLinkParser.liveRoute(id as String)) },
                { id: Any? -> nav.navigate(DeepLinkParser.productRoute(id as String)) },
                { holder.refresh(true) }, !messaging.value, currentComposer, 0, 0,
            )
        }
    }
}

/**
 * The store page: the header (avatar, counts, follow and message, bio, rules, the live it runs
 * now), then the lives or the products tab ([SellerLazyContent]).
 */
@Composable
internal fun StorePage(
    store: Store,
    lives: List<LiveCard>,
    products: List<Product>,
    isOwner: Boolean,
    tab: String,
    onTab: (Any?) -> Unit,
    followEnabled: Boolean,
    onBack: () -> Unit,
    onEdit: () -> Unit,
    onUnfollow: () -> Unit,
    onFollow: () -> Unit,
    onMessage: () -> Unit,
    onLive: (String) -> Unit,
    onProduct: (String) -> Unit,
    messageEnabled: Boolean,
) {
    // Survives configuration changes, so the rules section keeps its open or closed state.
    val rulesExpanded = rememberSaveable { mutableStateOf(false) }
    val colors = appColors()
    // Ids of the lives whose status is LIVE, copied into an ArrayList because SellerTopContent
    // takes that type. For example, three lives where only the second is LIVE give a one-item list
    // with that live's id.
    val liveNow = ArrayList(lives.filter { it.status == LiveStatus.LIVE }.map { it.id })
    Column(Modifier.fillMaxSize()) {
        AppTopBar(store.name, onBack)
        LazyColumn(Modifier.fillMaxSize()) {
            // The content builder is invoked with this LazyListScope, so the header and the tab
            // items become the list's items.
            SellerLazyContent(
                tab, lives, products, isOwner, onEdit, store, onUnfollow, followEnabled, onFollow, onMessage, messageEnabled,
                liveNow, onLive, colors, rulesExpanded, onTab, onProduct,
            ).invoke(this)
        }
    }
}

/** The store's header: [StoreInfoItem] with the page's arguments. */
@Composable
internal fun LazyItemScope.SellerTopContent(
    isOwner: Boolean, onEdit: () -> Unit, store: Store, onUnfollow: () -> Unit, followEnabled: Boolean, onFollow: () -> Unit,
    onMessage: () -> Unit, messageEnabled: Boolean, liveNow: ArrayList<String>, onLive: (String) -> Unit, colors: ColorPalette,
    rulesExpanded: MutableState<Boolean>,
) = StoreInfoItem(isOwner, onEdit, store, onUnfollow, followEnabled, onFollow, onMessage, messageEnabled, liveNow, onLive, colors, rulesExpanded)(this)

/** A store's lives, [columns] to a row; [onLiveClick] gets the live's id. */
@Composable
internal fun LivesListLambda(lives: List<LiveCard>, onLiveClick: (String) -> Unit, columns: Int) {
    // chunked throws when columns is zero or less. With 5 lives and 2 columns, the rows hold 2, 2
    // and 1 cards, and the lone last card, weighted 1f, fills the whole row.
    Column {
        for (row in lives.chunked(columns)) {
            Row {
                for (card in row) Box(Modifier.weight(1f)) { LiveRow(card) { onLiveClick(card.id) } }
            }
        }
    }
}

/**
 * One row a product of [items] (id, picture, sold out) with its title of [titles]; [contentType]
 * and [onClick] take the row's index.
 */
internal fun addPagedItems(
    scope: LazyListScope,
    items: List<Triple<String, String?, Boolean>>,
    titles: List<String>,
    contentType: (Any?) -> Any?,
    onClick: (Any?) -> Any?,
) {
    // The product id is the item key, so two products with the same id would break the list.
    // titles must be at least as long as items, since both are read at index i.
    scope.items(items.size, { items[it].first }, { contentType(it) }) { i ->
        ProductRow(items[i].second, titles[i], null, null, items[i].third) { onClick(i) }
    }
}

/** What the store page's tabs show when a store has no lives or no products. */
internal object EmptyStateLambdas {
    /**
     * Both are fixed texts drawn through EmptyState.
     */
    val noLives: @Composable LazyItemScope.() -> Unit = { EmptyState("هنوز لایوی ندارد") }
    val noProducts: @Composable LazyItemScope.() -> Unit = { EmptyState("هنوز کالایی ندارد") }
}

/** One live: cover, title, its status and when it is (or was) scheduled. */
@Composable
fun LiveRow(card: LiveCard, onClick: () -> Unit) {
    val theme = appColors()
    // The status is looked up in the shared label map. A status missing from the map gives null,
    // and then no badge is drawn.
    val status = (app.ui.components.EmptyStateLambdas.saleStatuses as Map<*, *>)[card.status] as StatusLabel?
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 64 dp square, cropped to fill it, with the secondary background behind a missing
        // image.
        AsyncImage(card.coverUrl, null, Modifier.size(64.dp).clip(AppShapes.small).background(theme.bgSecondary), contentScale = ContentScale.Crop)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(card.title, style = TextStyles.bodyStyle, maxLines = 2)
            Text(card.store.name, style = TextStyles.captionStyle, color = theme.textSecondary, maxLines = 1)
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                if (status != null) app.ui.components.statusBadge(status.label, tone = status.tone)
                // The scheduled time is formatted whatever the live's status.
                Text(TimeFormatter.format(card.scheduledAt), style = TextStyles.captionStyle, color = theme.textSecondary)
            }
        }
    }
}

/** A count over its label, as in the store header. */
@Composable
internal fun showTitleSubtitle(title: String, subtitle: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, style = TextStyles.titleStyle)
        Text(subtitle, style = TextStyles.captionStyle, color = appColors().textSecondary)
    }
}

/** A count in Persian digits, shortened from a thousand on: ۱٫۲ هزار, ۳ میلیون. */
internal fun formatAbbreviatedCount(count: Int): String {
    fun short(value: Double, unit: String): String {
        // Values of 10 or more, and whole values, are cut to an integer. Others keep one decimal,
        // formatted in the US locale so the point is '.', which is then swapped for '٫'. For
        // example, 1234 gives 1.234, then "1.2", then "۱٫۲ هزار", and 15600 gives "۱۵ هزار".
        val text = if (value >= 10 || value % 1.0 == 0.0) value.toLong().toString() else "%.1f".format(java.util.Locale.US, value)
        return toPersianDigits(text).replace('.', '٫') + " " + unit
    }
    return when {
        // Checked from the largest unit down. Under 1000 there is no unit, only a separated
        // number.
        count >= 1_000_000 -> short(count / 1_000_000.0, "میلیون")
        count >= 1_000 -> short(count / 1_000.0, "هزار")
        else -> formatWithSeparators(count)
    }
}

/** The store's badges under its name: its city and categories. */
@Composable
internal fun statusBadge(store: Store, colors: ColorPalette) {
    // The city badge is optional, and one badge is drawn for each category, in list order.
    store.city?.let { app.ui.components.statusBadge(it) }
    for (category in store.categories) app.ui.components.statusBadge(category.nameFa)
}
