package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import app.actions.SearchActions
import app.deeplink.DeepLinkParser
import app.dispute.ui.AccountScreen
import app.dispute.ui.logException
import app.ui.common.AppTopBar
import app.ui.components.AppShapes
import app.ui.components.ColorPalette
import app.ui.components.EmptyState
import app.ui.components.LoadingIndicator
import app.ui.components.PresenceStatus
import app.ui.components.SelectableChipRow
import app.ui.components.TabItem
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.headerRow
import app.ui.components.liveIndicator
import app.ui.components.showStatusCard
import app.ui.util.TimeFormatter
import app.ui.util.formatWithSeparators
import coil.compose.AsyncImage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import session.SessionStore
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.HomeResp
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.Me
import shop.besarfeh.core.network.model.ProductCard
import shop.besarfeh.core.network.model.SearchResp
import shop.besarfeh.core.network.model.StoreSummary

/** The tabs of the home screen: the feed and the paged list of all products. */
enum class HomeTab { FEED, PRODUCTS }

/** How a store stands in the home's store strip: live now, live soon, or just the store. */
enum class CardKind { LIVE, UPCOMING, PLAIN }

/** One store of the strip; [liveId] is the live it opens, [time] when an upcoming one starts. */
class StoreEntry(
    val key: String,
    val store: StoreSummary,
    val kind: CardKind,
    val liveId: String? = null,
    val time: String? = null,
)

// The home screen's callbacks, held in the fields SessionStore's home constructor fills.
@Suppress("UNCHECKED_CAST")
internal val SessionStore.onBell get() = scope as () -> Unit
@Suppress("UNCHECKED_CAST")
internal val SessionStore.onDirect get() = context as () -> Unit
@Suppress("UNCHECKED_CAST")
internal val SessionStore.onProductClick get() = accessTokenKey as (Any?) -> Unit
@Suppress("UNCHECKED_CAST")
internal val SessionStore.onLogin get() = refreshTokenKey as () -> Unit
@Suppress("UNCHECKED_CAST")
internal val SessionStore.onLive get() = expiresKey as (Any?) -> Unit
@Suppress("UNCHECKED_CAST")
internal val SessionStore.onRoom get() = workspaceKey as (Any?) -> Unit
@Suppress("UNCHECKED_CAST")
internal val SessionStore.onStore get() = tokens as (Any?) -> Unit
@Suppress("UNCHECKED_CAST")
internal val SessionStore.onCategory get() = tokensFlow as (Any?) -> Unit
@Suppress("UNCHECKED_CAST")
internal val SessionStore.onRetry get() = role as () -> Unit

/** A live card opens the room while the live runs, else the live's page. */
internal fun SessionStore.openLive(card: LiveCard) =
    if (card.status == LiveStatus.LIVE) onRoom(card.id) else onLive(card.id)

/** home (and, with [search], the search route): the feed and products tabs, or the search (for [query] at first). */
@Composable
fun HomeScreen(nav: NavController, search: Boolean = false, query: String = "") {
    if (search) SearchScreen(nav, query) else HomeFeedScreen(nav)
}

@Composable
private fun HomeFeedScreen(nav: NavController) {
    val scope = rememberCoroutineScope()
    val repo = ApiClientProvider.repository
    val tokens by repo.tokens.collectAsState()
    val me by repo.me.collectAsState()
    val home = remember { AsyncStateHolder(scope, HomeFetchContinuation) }
    var followed by remember { mutableStateOf<List<LiveCard>>(emptyList()) }
    var tab by rememberSaveable { mutableStateOf(HomeTab.FEED) }
    var categoryId by rememberSaveable { mutableStateOf<String?>(null) }
    val loader = remember { mutableStateOf<suspend (String?) -> Any?>({ cursor -> LoadPageCall()(cursor) }) }
    val products = remember { ListViewModel(scope, FlowInvokeLambda(loader)) }
    val categories = remember { AsyncStateHolder(scope, CategoriesCoroutine()) }
    val actions = remember(nav) {
        SessionStore(
            { nav.navigate("notifications") },
            { nav.navigate("direct") },
            { id: Any? -> nav.navigate(DeepLinkParser.productRoute(id as String)) },
            { nav.navigate("login?next=home") },
            { id: Any? -> nav.navigate(DeepLinkParser.liveRoute(id as String)) },
            { id: Any? -> nav.navigate(DeepLinkParser.buildRoute("lives/{id}/room", id as String)) },
            { handle: Any? -> nav.navigate(DeepLinkParser.userRoute(handle as String)) },
            // The lives route takes no filter: a section's "all" opens the lives list.
            { _: Any?, _: Any? -> nav.navigate("lives") },
            { id: Any? -> categoryId = id as String?; tab = HomeTab.PRODUCTS },
            { home.refresh(false) },
        )
    }
    LaunchedEffect(tokens) {
        home.refresh(home.state is ListResult<*>)
        followed = emptyList()
        if (tokens != null) {
            repo.fetchMe()
            try {
                followed = ApiClientProvider.get().lives(mapOf("following" to "true")).items
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                logException(e)
            }
        }
    }
    LaunchedEffect(tab == HomeTab.PRODUCTS, categoryId) {
        if (tab == HomeTab.PRODUCTS) {
            val category = categoryId
            loader.value = { cursor -> LoadPageCall(null, category)(cursor) }
            products.refresh()
            if (categories.state !is ListResult<*>) categories.refresh(false)
        }
    }
    val palette = appColors()
    Column(Modifier.fillMaxSize()) {
        HomeTopBar(nav, actions, tokens != null, me)
        SelectableChipRow(
            tab,
            { tab = it },
            listOf(TabItem(HomeTab.FEED, "خانه"), TabItem(HomeTab.PRODUCTS, "همه کالاها")),
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        LazyColumn(Modifier.fillMaxSize()) {
            val items = products.getItems()
            val loading = products.isLoading || products.isRefreshing
            if (tab == HomeTab.PRODUCTS) {
                val all = (categories.data as List<*>?).orEmpty().filterIsInstance<Category>()
                item { CategoryChips(all, categoryId) { categoryId = it } }
                if (!loading && items.isEmpty() && products.getError() == null) item { EmptyState("کالایی پیدا نشد") }
            }
            // The feed, or the products tab (a spinner alone while its first page loads).
            LiveScreenContent(
                tab == HomeTab.PRODUCTS && loading && items.isEmpty(), tab,
                PagedListState(items.filterIsInstance<ProductCard>(), loading, products.getError(), products.hasQuery(), { products.startLoading() }, { products.refresh() }),
                actions, home.state, followed, true, { LoadingIndicator() }, palette, palette,
            ).invoke(this)
        }
    }
}

/** The home's top row: the app's name, search, and the bell and messages, or sign-in for a guest. */
@Composable
private fun HomeTopBar(nav: NavController, actions: SessionStore, signedIn: Boolean, me: Me?) {
    Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("بسرفه", Modifier.weight(1f), style = TextStyles.titleStyle)
        IconButton({ nav.navigate("search") }) { Icon(Icons.Outlined.Search, "جستجو") }
        // The bell and messages with their counts, or sign-in for a guest.
        val content = remember(signedIn, actions, me) { NotificationsContent(signedIn, actions, me?.unreadNotifications ?: 0, me?.unreadMessages ?: 0) }
        content.invoke(currentComposer, 0)
    }
}

/** The error of the home load, with a retry. */
@Composable
internal fun LiveLoadIndicator(state: ErrorState, actions: SessionStore) {
    app.ui.components.ErrorState(state.error, actions.onRetry)
}

/** Stores as avatars in a row: a live store with its live ring opens the room, a store with a live soon its live, the rest the store. */
@Composable
internal fun StoreStrip(entries: List<StoreEntry>, actions: SessionStore, palette: ColorPalette) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
        items(entries, key = { it.key }) { entry ->
            Column(
                Modifier.width(72.dp).clickable {
                    when (entry.kind) {
                        CardKind.LIVE -> actions.onRoom(entry.liveId)
                        CardKind.UPCOMING -> actions.onLive(entry.liveId)
                        CardKind.PLAIN -> actions.onStore(entry.store.handle)
                    }
                },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val live = entry.kind == CardKind.LIVE
                showStatusCard(entry.store.avatarUrl, entry.store.name, progress = 60f, status = if (live) PresenceStatus.Live else PresenceStatus.None, isLive = live, showPulse = live)
                Text(entry.store.name, style = TextStyles.captionStyle, maxLines = 1)
                if (entry.time != null) Text(entry.time, style = TextStyles.captionStyle, color = palette.textSecondary, maxLines = 1)
            }
        }
    }
}

/** The most watched live, large. */
@Composable
internal fun FeaturedLiveCard(card: LiveCard, actions: SessionStore) {
    Column(Modifier.fillMaxWidth().clickable { actions.openLive(card) }.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Box {
            AsyncImage(card.coverUrl, card.title, Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(AppShapes.medium).background(appColors().bgSecondary), contentScale = ContentScale.Crop)
            Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                liveIndicator()
                app.ui.components.statusBadge("${formatWithSeparators(card.viewerCount)} بیننده", tone = app.ui.components.StatusTone.Verified)
            }
        }
        Text(card.title, style = TextStyles.titleStyle, maxLines = 2)
        Text(card.store.name, style = TextStyles.captionStyle, color = appColors().textSecondary)
    }
}

/** Lives of the stores the user follows, in a row. */
@Composable
internal fun HorizontalCardRow(cards: List<*>, actions: SessionStore) = LiveTileRow(cards.filterIsInstance<LiveCard>(), actions)

/** The other lives running now, in a row. */
@Composable
internal fun LiveNowRow(cards: List<LiveCard>, actions: SessionStore) {
    val palette = appColors()
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        liveCardItems(HomeResp(liveNow = cards), palette, actions)
    }
}

/** The newest lives, in a row. */
@Composable
internal fun FeaturedRow(home: HomeResp, actions: SessionStore) = LiveTileRow(home.newest, actions)

@Composable
private fun LiveTileRow(cards: List<LiveCard>, actions: SessionStore) {
    val palette = appColors()
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        items(cards, key = { it.id }) { card -> LiveCardTile(card, palette) { actions.openLive(card) } }
    }
}

/** One live in a row of lives: its cover (marked while live), title and store. */
@Composable
internal fun LiveCardTile(card: LiveCard, palette: ColorPalette, onClick: () -> Unit) {
    Column(Modifier.width(160.dp).clickable(onClick = onClick), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Box {
            AsyncImage(card.coverUrl, card.title, Modifier.fillMaxWidth().aspectRatio(16f / 10f).clip(AppShapes.small).background(palette.bgSecondary), contentScale = ContentScale.Crop)
            if (card.status == LiveStatus.LIVE) liveIndicator(Modifier.padding(6.dp))
        }
        Text(card.title, style = TextStyles.bodyStyle, maxLines = 2)
        Text(card.store.name, style = TextStyles.captionStyle, color = palette.textSecondary, maxLines = 1)
    }
}

@Composable
internal fun CategoriesHeader() = headerRow("دسته‌بندی‌ها")

/** The home's categories as chips; a chip opens the products of its category. */
@Composable
internal fun CategoryStrip(home: HomeResp, palette: ColorPalette, actions: SessionStore) {
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (category in home.categories) {
            Box(
                Modifier.height(36.dp).clip(AppShapes.pill).background(palette.bgSecondary)
                    .clickable { actions.onCategory(category.id) }.padding(horizontal = 14.dp),
                contentAlignment = Alignment.Center,
            ) { Text(category.nameFa, style = TextStyles.labelStyle) }
        }
    }
}

/** The category filter of the products tab: all, or one category. */
@Composable
private fun CategoryChips(categories: List<Category>, selected: String?, onSelect: (String?) -> Unit) {
    SelectableChipRow(
        selected,
        onSelect,
        listOf(TabItem<String?>(null, "همه")) + categories.map { TabItem<String?>(it.id, it.nameFa) },
        Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
    )
}

/** The [index]th live starting soon, as a row; it opens the live's page ([LiveCardAction2] 0). */
@Composable
internal fun LiveCardItem(home: HomeResp, palette: ColorPalette, actions: SessionStore, index: Int) {
    val onClick = remember(actions, index, home) { LiveCardAction2(actions, index, 0, home) }
    LiveRow(home.startingSoon[index]) { onClick() }
}

/** A home section's header ([SectionItemContent] of [kind]) with its "all" link. */
@Composable
internal fun LazyItemScope.SectionItemContent(state: SessionStore, kind: Int) = SectionItemContent(kind, state)(this)

@Composable
internal fun BottomSpacer() = Spacer(Modifier.height(24.dp))

/** search: the search field and what it finds (lives, stores, products), as the user types. */
@Composable
private fun SearchScreen(nav: NavController, initialQuery: String) {
    val scope = rememberCoroutineScope()
    var query by rememberSaveable { mutableStateOf(initialQuery) }
    val text = query.trim()
    val holder = remember(text) { AsyncStateHolder(scope) { SearchActions.search(text) } }
    LaunchedEffect(holder) {
        if (text.isNotEmpty()) {
            delay(300)
            holder.refresh(false)
        }
    }
    // The search page under its top bar, restarted through SearchErrorContent.
    AccountScreen.SearchResults(
        query,
        text.isNotEmpty() && SearchActions.running.intValue > 0,
        holder.error,
        holder.data as SearchResp?,
        { holder.refresh(false) },
        { query = it },
        { route -> nav.navigate(route) },
        { AppTopBar("جستجو", { nav.popBackStack() }) },
        currentComposer,
        0,
    )
}

/** A home section header's "all" link: [TabContent] of [kind], drawn with the caller's composer. */
@Composable
internal fun sectionContent(state: SessionStore, kind: Int) {
    val link = remember(state, kind) { TabContent(state, kind) }
    link.invoke(currentComposer, 0)
}
