/*
 * Screens for the lives list, a live's detail page and the live room. LivesPage turns its filter
 * state into a LiveListLoader and pages through results with a cursor, replacing or appending
 * items. LiveDetailPage and LiveRoomPage each keep an AsyncStateHolder for their fetched data and
 * draw loading, error or content from its state. In the room, LiveCollector writes socket events
 * into RoomEventSink, which passes each one at once to a LiveMessageHandler. That handler shares
 * the holder, the outbid set, the snackbars and the lot-result state with LiveRoomBody and
 * RoomSheet. LiveScreens and runScreen let a route dispatcher that already holds a Composer call
 * these composables directly.
 */
package app.shop.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Alignment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.api.ErrorState
import app.api.ListResult
import app.api.LoadingState
import app.deeplink.DeepLinkParser
import app.dispute.ui.LiveCardItem
import app.dispute.ui.PaddedSection
import app.dispute.ui.shareLink
import app.live.LiveCollector
import app.livestream.RemoteVideo
import app.livestream.VideoState
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.EmptyState
import app.ui.components.LoadingIndicator
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import app.ui.components.SelectableChipRow
import app.ui.components.SnackbarQueue
import app.ui.components.StatusTone
import app.ui.components.TabItem
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.liveIndicator
import app.ui.components.statusBadge
import app.ui.util.TimeFormatter
import app.ui.util.formatAmount
import app.ui.util.toPersianDigits
import app.reservation.RefreshRequest
import coil.compose.AsyncImage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.AuctionStatus
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.LiveDetail
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.LotResultMsg
import shop.besarfeh.core.network.model.LotOutcome
import shop.besarfeh.core.network.model.OfferStatus
import shop.besarfeh.core.network.model.Reservation
import shop.besarfeh.core.network.model.ReservationStatus
import shop.besarfeh.core.network.model.ReservationUpdate
import shop.besarfeh.core.network.model.RoomSnapshot
import shop.besarfeh.core.network.model.SaleType
import shop.besarfeh.core.network.model.WalletResp
import shop.besarfeh.core.network.model.WsServerMsg

/** Entry points of the lives routes for callers that hold a composer (the route dispatcher). */
object LiveScreens {
    /** Route `lives`. */
    @JvmStatic
    fun LivesScreen(navigator: NavController, composer: Composer, changed: Int) =
        runScreen(composer, changed) { LivesPage(navigator) }

    /** Route `lives/{id}/room`. */
    @JvmStatic
    fun LiveRoomScreen(changed: Int, navigator: NavController, composer: Composer, id: String) =
        runScreen(composer, changed) { LiveRoomPage(navigator, id) }
}

/** Runs [content] in [composer], as a composable caller would. */
internal fun runScreen(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    // Calls the composable lambda with the caller's composer and change mask, the form a
    // composable lambda takes at run time. The cast is unchecked, so content must really be a
    // composable lambda.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * The room route with the live's id filled in. The detail page uses it for the "enter live"
 * button.
 */
private fun roomRoute(id: String) = DeepLinkParser.buildRoute("lives/{id}/room", id)

/** Top-up screen that comes back to [returnRoute] afterwards. */
fun NavController.openTopUp(returnRoute: String) = navigate("wallet/topup?return=" + Uri.encode(returnRoute))

/** Lives, LIVE and SCHEDULED, with keyword, status, sale type, category and following filters. */
@Composable
fun LivesPage(navigator: NavController) {
    val theme = appColors()
    val signedIn = ApiClientProvider.sessionStore.isLoggedIn()
    // Each filter is its own remembered state. A change to any of them rebuilds the loader below.
    var keyword by remember { mutableStateOf("") }
    var status by remember { mutableStateOf<String?>(null) }
    var saleType by remember { mutableStateOf<SaleType?>(null) }
    var category by remember { mutableStateOf("") }
    var following by remember { mutableStateOf(false) }
    // The categories are fetched once per composition. A failure gives an empty list, which hides
    // the category chip row.
    val categories by produceState(emptyList<Category>()) {
        value = runCatching { ApiClientProvider.get().categories() }.getOrDefault(emptyList())
    }
    var items by remember { mutableStateOf(emptyList<LiveCard>()) }
    // The cursor for the next page; null after the last page, which hides the "more" button.
    var cursor by remember { mutableStateOf<String?>(null) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<Throwable?>(null) }
    val scope = rememberCoroutineScope()
    // The last job started by a button (retry or more), kept so that a filter change can cancel
    // it.
    var moreJob by remember { mutableStateOf<Job?>(null) }
    // A new loader is built whenever any filter changes, and since it keys the LaunchedEffect
    // below, that restarts the first-page load. The keyword is trimmed here, so typing only spaces
    // still counts as a change.
    val loader = remember(keyword, status, saleType, category, following) {
        LiveListLoader(keyword.trim(), LiveFilters(saleType, status, category), following, null, null)
    }
    // load(true) asks for the first page and replaces the list. load(false) passes the stored
    // cursor and appends. For example, with 20 items and cursor "c1", load(false) fetches the page
    // after "c1" and the list grows to 20 plus that page.
    val load: suspend (Boolean) -> Unit = { first ->
        loading = true
        error = null
        try {
            // The loader returns the page and the next cursor as a pair.
            val (page, next) = loader(if (first) null else cursor)
            items = if (first) page else items + page
            cursor = next
            loading = false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // On failure the loaded items are kept. The error view only appears when the list is
            // empty.
            error = e
            loading = false
        }
    }
    // Runs again for each new loader, which cancels the previous run, including a pending delay or
    // request.
    LaunchedEffect(loader) {
        // Stops a "more" or retry request started under the old filters, so its page cannot land
        // after the reset.
        moreJob?.cancel()
        loading = true
        // Typing waits for a pause before asking again.
        if (keyword.isNotEmpty()) delay(300)
        load(true)
    }
    // The card's id is cast to String and opened as the live's route.
    val onOpen: (Any?) -> Unit = { id -> navigator.navigate(DeepLinkParser.liveRoute(id as String)) }
    LazyColumn(Modifier.fillMaxSize().background(theme.bg), contentPadding = PaddingValues(bottom = 16.dp)) {
        item {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                AppTextField(keyword, { keyword = it }, placeholder = "جستجوی لایو، کالا یا فروشنده")
                // The following filter is offered only to signed-in users. Its state stays false
                // otherwise.
                if (signedIn) {
                    SelectableChipRow(following, { following = it }, listOf(TabItem(false, "همهٔ لایوها"), TabItem(true, "دنبال\u200cشده\u200cها")))
                }
                SelectableChipRow(status, { status = it }, listOf(TabItem(null, "همه"), TabItem("LIVE", "زنده"), TabItem("SCHEDULED", "به\u200cزودی")))
                SelectableChipRow(
                    saleType, { saleType = it },
                    listOf(TabItem(null, "همهٔ انواع"), TabItem(SaleType.AUCTION, "حراج زمان\u200cدار"), TabItem(SaleType.FIRST_N, "تخفیف نفرات اول")),
                )
                if (categories.isNotEmpty()) {
                    // The empty string is the "all categories" key, the same value the category
                    // filter starts with.
                    SelectableChipRow(category, { category = it }, listOf(TabItem("", "همهٔ دسته\u200cها")) + categories.map { TabItem(it.id, it.nameFa) })
                }
            }
        }
        // Copied to a local val so the smart cast to non-null works inside the item lambda.
        val failure = error
        if (failure != null && items.isEmpty()) {
            // Retry reloads the first page and is tracked as moreJob, so a filter change cancels
            // it too.
            item { app.ui.components.ErrorState(failure, { moreJob = scope.launch { load(true) } }) }
        } else if (!loading && items.isEmpty()) {
            item { EmptyState("لایوی پیدا نشد", message = "فیلترها را تغییر دهید یا بعداً سر بزنید.") }
        }
        items(items, key = { it.id }) { card ->
            Box(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
                // The LiveCardAction is remembered per card, so its invoke reference stays the
                // same across recompositions.
                LiveCardItem(card, remember(card) { LiveCardAction(onOpen, card, 0) }::invoke)
            }
        }
        // The spinner takes the "more" button's place while any load runs. A null cursor means
        // there are no more pages.
        if (loading) {
            item { LoadingIndicator() }
        } else if (cursor != null) {
            item {
                Box(Modifier.padding(16.dp)) {
                    AppButton("نمایش بیشتر", { moreJob = scope.launch { load(false) } }, style = ButtonStyle.Secondary, fullWidth = true)
                }
            }
        }
    }
}

/**
 * A live before or after joining: schedule, likes, share, reminder, store, items, rules, the
 * wallet balance and the way into the room. Refreshed every 30 s while live or scheduled.
 */
@Composable
fun LiveDetailPage(navigator: NavController, id: String) {
    val scope = rememberCoroutineScope()
    // The holder is rebuilt only when the id changes. Its fetch function comes from
    // LiveDetailFetcher for that id.
    val holder = remember(id) { AsyncStateHolder(scope, LiveDetailFetcher(id)::fetch) }
    val signedIn = ApiClientProvider.sessionStore.isLoggedIn()
    val wallet = remember { mutableStateOf<WalletResp?>(null) }
    // In order: the first fetch, then the wallet for signed-in users (null on failure), then
    // polling. All three run in one effect, so leaving the page or changing the id cancels the
    // polling.
    LaunchedEffect(id) {
        holder.refresh(false)
        if (signedIn) wallet.value = runCatching { ApiClientProvider.get().wallet() }.getOrNull()
        pollLiveStatus(holder)
    }
    // The branch follows the holder's current state, so a refresh that moves to loading or error
    // redraws the whole page.
    when (val state = holder.state) {
        is LoadingState -> LoadingIndicator(Modifier.fillMaxSize())
        is ErrorState -> app.ui.components.ErrorState(state.error, { holder.refresh(false) })
        is ListResult<LiveDetail> -> LiveDetailBody(navigator, holder, state.value, signedIn, wallet.value)
    }
}

@Composable
private fun LiveDetailBody(navigator: NavController, holder: AsyncStateHolder<LiveDetail>, detail: LiveDetail, signedIn: Boolean, wallet: WalletResp?) {
    val theme = appColors()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Re-seeded from the server whenever detail.reminded changes, so a refresh overrides the local
    // toggle.
    val reminded = remember(detail.reminded) { mutableStateOf(detail.reminded) }
    // Shows the button as loading and drops taps while the reminder request runs.
    val reminderBusy = remember { mutableStateOf(false) }
    val detailRoute = DeepLinkParser.liveRoute(detail.id)
    // The product id arrives untyped and is cast to String before building the product route.
    val onItem: (Any?) -> Unit = { productId -> navigator.navigate(DeepLinkParser.productRoute(productId as String)) }
    // Top-up returns to this detail page once it is done.
    val onTopUp = { navigator.openTopUp(detailRoute) }
    // Remembered per detail, so its invoke reference only changes when the detail does.
    val onStore = remember(detail) { LiveDetailAction(navigator, detail, 1) }
    Column(Modifier.fillMaxSize().background(theme.bg)) {
        // Like, share and the reminder above the page (the messages they raise show at the bottom).
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Patches the loaded detail in place, with no refetch. A null liked keeps the old
            // flag, and the count is always replaced.
            LikeButton(detail.id, detail.liked, detail.likeCount, navigator, { liked, count ->
                holder.mapSuccess { it.copy(liked = liked ?: it.liked, likeCount = count) }
            }, {})
            // Shares the live's title with its /lives/{id} path.
            AppButton("اشتراک\u200cگذاری", { context.shareLink(detail.title, "/lives/${detail.id}") }, style = ButtonStyle.Secondary, size = ButtonSize.Sm)
            // The reminder button exists only while the live is scheduled.
            if (detail.status == LiveStatus.SCHEDULED) {
                AppButton(
                    if (reminded.value) "لغو یادآوری" else "یادآوری شروع لایو",
                    {
                        // Signed-out users go to login with this detail page as next.
                        if (!signedIn) {
                            navigator.navigate("login?next=" + Uri.encode(detailRoute))
                        } else if (!reminderBusy.value) {
                            // Marked busy before launching, so repeated taps are ignored.
                            // ReminderToggle gets the opposite of the current value, the reminded
                            // and busy states, and a refresh of the holder.
                            reminderBusy.value = true
                            scope.launch { ReminderToggle(!reminded.value, detail.id, { holder.refresh(true) }, reminded, reminderBusy) }
                        }
                    },
                    style = if (reminded.value) ButtonStyle.Ghost else ButtonStyle.Primary,
                    size = ButtonSize.Sm,
                    loading = reminderBusy.value,
                )
            }
        }
        // weight(1f) gives the list the space left over, so the room button below stays pinned at
        // the bottom.
        LazyColumn(Modifier.weight(1f)) {
            // LiveScreenContent returns a list builder that is applied to this LazyColumn. The
            // cover list is empty when the live has no cover, and onTopUp is passed for two
            // parameters.
            LiveScreenContent(
                detail, listOfNotNull(detail.coverUrl), detail.status == LiveStatus.LIVE, theme,
                onStore::invoke, onItem, onTopUp, signedIn, wallet, onTopUp,
            ).invoke(this)
        }
        // The way into the room while the live runs.
        if (detail.status == LiveStatus.LIVE) {
            // Shown only while the status is LIVE. It opens the room route.
            Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                AppButton("هم\u200cاکنون زنده است؛ ورود به لایو", { navigator.navigate(roomRoute(detail.id)) }, style = ButtonStyle.Live, size = ButtonSize.Lg, fullWidth = true)
            }
        }
    }
}

/** The live's pictures with its state (LiveScreenContent's first item): OrderContentLambda.kt's gallery (its index 0). */
@Composable
fun OrderContentLambda(images: List<*>, detail: LiveDetail, isLive: Boolean) =
    OrderContentLambda(images.filterIsInstance<String>(), detail, isLive).invoke(Unit)

/** The live's title, when it is (or was), and its description. */
@Composable
fun LiveDetailBlock(colors: ColorPalette, detail: LiveDetail) {
    // The block's three texts run inside PaddedSection.
    PaddedSection {
        Text(detail.title, style = TextStyles.headlineStyle, color = colors.text)
        // An ended live shows when it ended, falling back to the scheduled time when endedAt is
        // null. Every other status shows the scheduled time.
        Text(
            if (detail.status == LiveStatus.ENDED) "برگزار شد: " + TimeFormatter.format(detail.endedAt ?: detail.scheduledAt)
            else TimeFormatter.formatScheduledTime(detail.scheduledAt),
            style = TextStyles.captionStyle, color = colors.textSecondary,
        )
        // The description line is drawn only when there is one.
        detail.description?.let { Text(it, style = TextStyles.bodyStyle, color = colors.text) }
    }
}

/** The live's sale type, category and planned length, as tags. */
@Composable
fun LiveDetailTags(colors: ColorPalette, detail: LiveDetail) {
    // Any format other than AUCTION is labelled as the First-N sale.
    statusBadge(if (detail.format == SaleType.AUCTION) "حراج زمان\u200cدار" else "تخفیف نفرات اول", tone = StatusTone.Info)
    // The category badge is drawn only when the live has a category.
    detail.category?.let { statusBadge(it.nameFa) }
    // The planned minutes are turned into Persian digits before the label is built.
    Text(
        "مدت برنامه\u200cریزی\u200cشده: " + toPersianDigits(detail.plannedDurationMin) + " دقیقه",
        style = TextStyles.captionStyle, color = colors.textSecondary,
    )
}

@Composable
internal fun ItemRow(title: String, price: String, onClick: () -> Unit) {
    // Title on the start side as a text button, price at the far end, with the space between them
    // pushing them apart.
    val theme = appColors()
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        TextButton(onClick) { Text(title, style = TextStyles.bodyStyle, color = theme.text, maxLines = 1) }
        Text(price, style = TextStyles.captionStyle, color = theme.textSecondary)
    }
}

/** Takes each socket event the live collector writes and hands it to [onEvent] at once. */
private class RoomEventSink(private val onEvent: (WsServerMsg) -> Unit) : MutableState<WsServerMsg?> {
    /**
     * Each non-null write goes straight to onEvent inside the setter. So two events written before
     * the next frame are both handled; none is lost to recomposition. Writing null only clears the
     * value.
     */
    override var value: WsServerMsg? = null
        set(v) {
            field = v
            if (v != null) onEvent(v)
        }

    /**
     * Destructuring reads the value and writes through the setter, so it behaves like a normal
     * MutableState.
     */
    override fun component1() = value

    override fun component2(): (WsServerMsg?) -> Unit = { value = it }
}

/**
 * The live room: the no-video stage, chat, viewers, item queue and status, kept current by the
 * `live:{id}` channel; the auction or First-N sheet at the bottom.
 */
@Composable
fun LiveRoomPage(navigator: NavController, id: String) {
    val scope = rememberCoroutineScope()
    // Keyed by id, so a different room gets a new holder and a new fetch.
    val holder = remember(id) { AsyncStateHolder(scope, FetchRoomCoroutine(id)) }
    // Lot ids the viewer has been outbid on. RoomSheet flags the current lot when its id is in
    // this set.
    val outbid = remember { mutableStateOf(setOf<String>()) }
    // Passed both to the message handler and to the room body.
    val hearts = remember { DemoItemGenerator() }
    // Held as nullable states for the handler. Both start filled, and the body reads the host with
    // !!.
    val snackbars = remember { mutableStateOf<SnackbarHostState?>(SnackbarHostState()) }
    val snackbarScope = remember { mutableStateOf<CoroutineScope?>(scope) }
    // Set to a lot result. RoomSheet shows the results panel while it is non-null and clears it on
    // dismiss.
    val result = remember { mutableStateOf<LotResult?>(null) }
    // Kept over a reload of the room, which shows the loading state in between.
    val sheetOpen = remember { mutableStateOf(false) }
    // The sink is rebuilt with the holder, so the handler always updates the holder this page
    // draws.
    val events = remember(holder) { RoomEventSink(LiveMessageHandler(id, holder, hearts, {}, outbid, snackbars, snackbarScope, result)) }
    // The snapshot fetch and the socket collection are two separate effects, so they run side by
    // side, and both restart when the id changes.
    LaunchedEffect(id) { holder.refresh(false) }
    LaunchedEffect(id) { LiveCollector(id, events) }
    // Every reload passes through the loading state. sheetOpen is remembered above this branch, so
    // it survives that.
    when (val state = holder.state) {
        is LoadingState -> LoadingIndicator(Modifier.fillMaxSize())
        is ErrorState -> app.ui.components.ErrorState(state.error, { holder.refresh(false) })
        is ListResult<RoomSnapshot> -> LiveRoomBody(navigator, holder, state.value, outbid, hearts, snackbars.value!!, result, sheetOpen)
    }
}

@Composable
private fun LiveRoomBody(
    navigator: NavController, holder: AsyncStateHolder<RoomSnapshot>, room: RoomSnapshot, outbid: MutableState<Set<String>>,
    hearts: DemoItemGenerator, snackbars: SnackbarHostState, result: MutableState<LotResult?>, sheetOpen: MutableState<Boolean>,
) {
    val live = room.live
    // Remembered in the body, so the sheet keeps its scroll position while it recomposes.
    val sheetScroll = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Opens the sheet, then scrolls to its end, where the item queue is listed.
    val showQueue: () -> Unit = {
        sheetOpen.value = true
        scope.launch { sheetScroll.animateScrollTo(sheetScroll.maxValue) }
    }
    // playing is remembered inside the stage, so it starts false and the cover shows first.
    val stage: @Composable () -> Unit = {
        // The seller's video over the live's cover, which shows until a track plays.
        val playing = remember { mutableStateOf(false) }
        Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
            // Once the video reports Playing the cover is dropped. Any other video state brings it
            // back.
            if (live.coverUrl != null && !playing.value) AsyncImage(live.coverUrl, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // No video player is created while the snapshot has no video.
            room.video?.let { RemoteVideo(it.url, it.token, Modifier.fillMaxSize()) { s -> playing.value = s == VideoState.Playing } }
        }
    }
    // Gets the height limit and a visibility callback from the layout that places the sheet.
    val sheet: @Composable (androidx.compose.ui.unit.Dp, (Boolean) -> Unit) -> Unit = { maxHeight, onVisible ->
        // The sheet is drawn on the app's background, so its text takes the theme's text colour again.
        CompositionLocalProvider(LocalContentColor provides appColors().text) { RoomSheet(navigator, holder, room, outbid, sheetOpen, sheetScroll, maxHeight, onVisible, showQueue, result) }
    }
    Box(Modifier.fillMaxSize()) {
        // The lambdas are cast to ComposableLambda and the call runs with the current composer.
        // Back pops the stack, the product callback opens its route, and visibility writes
        // sheetOpen.
        MultiSectionAction(
            room, sheetOpen.value, { _: Any? -> }, hearts, navigator, { navigator.popBackStack() }, showQueue,
            { productId: Any?, _: Any? -> navigator.navigate(DeepLinkParser.productRoute(productId as String)) }, { visible: Any? -> sheetOpen.value = visible as Boolean },
            stage as ComposableLambda, live.title, sheet as ComposableLambda, 0, 0,
        ).invoke(currentComposer, 0)
        // Drawn after the content, so the snackbars sit on top of it, 96 dp from the top.
        SnackbarHost(snackbars, Modifier.align(Alignment.TopCenter).padding(top = 96.dp))
    }
}

/**
 * The bottom sheet of the room ([RoomContent]'s sale panel): a bar while closed; open, the panel and
 * the item queue. The room's announcements and the auction's results show with it.
 */
@Composable
private fun RoomSheet(
    navigator: NavController,
    holder: AsyncStateHolder<RoomSnapshot>,
    room: RoomSnapshot,
    outbid: MutableState<Set<String>>,
    open: MutableState<Boolean>,
    scroll: androidx.compose.foundation.ScrollState,
    maxHeight: androidx.compose.ui.unit.Dp,
    onVisible: (Boolean) -> Unit,
    showQueue: () -> Unit,
    result: MutableState<LotResult?>,
) {
    val theme = appColors()
    val live = room.live
    // Picks the action label: a bid for auctions, a reservation otherwise.
    val auction = live.format == SaleType.AUCTION
    // RoomContent gets this message state twice, along with announced. The notice below needs
    // announced to be true and message to be non-null.
    val message = remember { mutableStateOf<String?>(null) }
    val announced = remember { mutableStateOf(false) }
    // Closed, the sheet is only a padded bar. Open, it is capped at maxHeight, filled with the
    // theme background and scrolled with the shared scroll state.
    Column(
        if (open.value) Modifier.fillMaxWidth().heightIn(max = maxHeight).background(theme.bg).verticalScroll(scroll).padding(16.dp)
        else Modifier.fillMaxWidth().padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The close button exists only while the sheet is open.
        if (open.value) TextButton({ onVisible(false) }) { Text("بستن", color = theme.textSecondary) }
        // The auction results panel is visible while a result is set. Dismissing it clears the
        // result.
        LiveDetailPanel(result.value != null, { result.value = null }, live, "نتایج حراج", 0, 0).invoke(currentComposer, 0)
        // Read once into a local so the null check and the id test below see the same lot.
        val lot = room.currentLot
        RoomContent(
            live, room, lot != null && lot.id in outbid.value, holder, navigator, if (auction) "ثبت پیشنهاد" else "رزرو",
            open, message, message, announced, 10.dp, { showQueue() },
        )
        // Shown only after RoomContent marks the message as announced.
        if (announced.value) message.value?.let { Notice(level = NoticeLevel.Info, message = it) }
        // The queue lists every lot and then every offer, whatever their status, each with its
        // status label.
        if (open.value) {
            Text("صف کالاها", style = TextStyles.titleStyle, color = theme.text)
            // Same price fallback as itemPrice: high bid, else start price.
            for (lot in live.lots) QueueRow(lot.product.title, lotStatusLabel(lot), formatAmount(lot.highBidIrr ?: lot.startPriceIrr, true))
            // Next price, else reference price.
            for (offer in live.offers) QueueRow(offer.product.title, offerStatusLabel(offer), formatAmount(offer.nextPriceIrr ?: offer.referencePriceIrr, true))
        }
    }
}

/**
 * Any status not listed here gets the last, catch-all label.
 */
private fun lotStatusLabel(lot: AuctionLot) = when (lot.status) {
    AuctionStatus.ACTIVE -> "در حال حراج"
    AuctionStatus.PENDING -> "در صف"
    AuctionStatus.CLOSED_WON -> "فروخته شد"
    AuctionStatus.CLOSED_UNSOLD -> "فروخته نشد"
    else -> "لغو شد"
}

/**
 * Any offer status other than active, pending or sold out gets the last label.
 */
private fun offerStatusLabel(offer: FirstNOffer) = when (offer.status) {
    OfferStatus.ACTIVE -> "در حال فروش"
    OfferStatus.PENDING -> "در صف"
    OfferStatus.SOLD_OUT -> "تمام شد"
    else -> "بسته شد"
}

@Composable
private fun QueueRow(title: String, status: String, price: String) {
    val theme = appColors()
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // weight(1f) lets the title take the free width, so the status and price text is never
        // pushed off the row.
        Text(title, style = TextStyles.bodyStyle, color = theme.text, maxLines = 1, modifier = Modifier.weight(1f))
        Text("$status · $price", style = TextStyles.captionStyle, color = theme.textSecondary)
    }
}
