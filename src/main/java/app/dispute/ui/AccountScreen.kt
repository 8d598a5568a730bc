package app.dispute.ui

import app.actions.ClickActionLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.common.routeOf
import app.navigation.loginRoute
import app.ui.auth.EditProfileContent
import app.ui.auth.ProfileContent
import app.ui.auth.ResultMessage
import app.ui.auth.SendCodeCoroutine
import app.ui.auth.VerificationState
import app.ui.auth.VerificationViewModel
import app.ui.auth.pollCounter
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.SnackbarQueue
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.formatCountdown
import app.ui.util.toPersianDigits
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyColumn
import app.deeplink.DeepLinkParser
import app.shop.ui.LiveRow
import app.shop.ui.formatAbbreviatedCount
import app.ui.components.EmptyState
import app.ui.components.LoadingIndicator
import app.ui.components.PresenceStatus
import app.ui.components.headerRow
import app.ui.components.infoPanel
import app.ui.components.showStatusCard
import shop.besarfeh.core.network.model.SearchResp
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.api.randomId
import app.api.toUserMessage
import app.shop.ui.AuctionLeadingBadge
import app.shop.ui.AuctionLotMinBidUpdate
import app.shop.ui.AuctionRoomSheet
import app.shop.ui.ConnectionErrorState
import app.shop.ui.PlaceBidAction
import app.ui.util.formatAmount
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.AuctionStatus
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.RoomSnapshot
import shop.besarfeh.core.network.model.WalletResp
import androidx.compose.runtime.currentComposer
import app.shop.ui.LiveDetailPage
import app.shop.ui.runScreen
import app.shop.ui.SearchErrorContent
import app.ui.util.formatAmount
import shop.besarfeh.core.network.model.FirstNOffer
import app.ui.components.NoticeLevel
import shop.besarfeh.core.network.model.LiveDetail
import shop.besarfeh.core.network.model.SaleType

object AccountScreen {
    /** [text] in the packed colour [color] (TextContentLambda 0 restarts it). */
    @Composable
    @JvmStatic
    fun TintedLabel(text: String, color: Long, modifier: Modifier) {
        Text(text, modifier, color = androidx.compose.ui.graphics.Color(color.toULong()), style = TextStyles.labelStyle)
    }

    /**
     * Shows [content] to a signed-in user. A signed-out user is sent to sign in instead, with this
     * route as the one to come back to; the guarded screen leaves the back stack.
     */
    @Composable
    @JvmStatic
    fun RequireAuth(entry: NavBackStackEntry, navController: NavController, content: @Composable () -> Unit) {
        val tokens = ApiClientProvider.getAuthRepository().tokens.collectAsState().value
        if (tokens != null) {
            content()
        } else {
            LaunchedEffect(entry.id) {
                // A screen that is leaving (after a log-out) sends no one to sign in.
                if (navController.currentBackStackEntry?.id != entry.id) return@LaunchedEffect
                navController.navigate(loginRoute(routeOf(entry.destination, entry.arguments))) {
                    popUpTo(entry.destination.id) { inclusive = true }
                }
            }
        }
    }

    /** The sign-in route: the phone step, then back to [next]. */
    @Composable
    @JvmStatic
    fun LoginScreen(navController: NavController, next: String?) {
        val state: VerificationState = viewModel()
        VerifyScreen(navController, next, state)
    }

    /**
     * The code step of signing in: the code sent to [phoneNumber] ([codeLength] digits) is checked
     * as soon as it is complete; a new code may be asked for after [resendInSeconds]. [devOtp] is
     * the code the test server hands out. On success the user continues to [next].
     */
    @Composable
    @JvmStatic
    fun VerificationScreen(
        navController: NavController,
        phoneNumber: String,
        codeLength: Int,
        resendInSeconds: Int,
        devOtp: String?,
        next: String?,
    ) {
        val viewModel: VerificationViewModel = viewModel()
        val colors = appColors()
        LaunchedEffect(viewModel) {
            viewModel.counter.intValue = resendInSeconds
            viewModel.devCode.value = devOtp
            pollCounter(viewModel)
        }
        val onDone: (Any?) -> Unit = ResultMessage(navController, next ?: "home", 0)
        VerificationContent(
            phoneNumber, codeLength, viewModel.code.value,
            { input ->
                viewModel.onCodeChange(input)
                // A complete code is checked once, unless a check already runs.
                if (input.length == codeLength && viewModel.lastSubmittedCode != input && !viewModel.isLoading.value) {
                    viewModel.lastSubmittedCode = input
                    viewModel.verify(phoneNumber, onDone)
                }
            },
            viewModel.error.value, viewModel.isLoading.value, viewModel.counter.intValue, viewModel.devCode.value, viewModel.sending.value,
            ClickActionLambda(viewModel, phoneNumber, onDone, 7) as () -> Unit,
            {
                // A second tap while a code is being sent does nothing.
                if (!viewModel.sending.value) {
                    viewModel.setSending(true)
                    viewModel.viewModelScope.launch(block = SendCodeCoroutine(phoneNumber, viewModel))
                }
            },
            { navController.popBackStack() },
        )
    }

    /**
     * The auction sheet of the live room. Closed ([expanded] false), a bar: the viewer's standing on
     * the lot on sale ([AuctionLeadingBadge], when they bid on it) and the way in ([onTextChange]);
     * open, the lot and the bid form ([AuctionRoomSheet]). [active] tells that the viewer was outbid
     * on the lot; [onLotChange] follows each answer to a bid; [onDismiss] clears the room's message
     * once the viewer no longer leads; [text] names the bid button; [onSelect] shows the item queue.
     */
    @Composable
    @JvmStatic
    fun showBidPanel(
        room: RoomSnapshot, lot: AuctionLot?, active: Boolean, onLotChange: (Long) -> Unit, client: NavController, onDismiss: () -> Unit,
        text: String, expanded: Boolean, onTextChange: (Boolean) -> Unit, onConfirm: () -> Unit, progress: Float, onSelect: (Int) -> Unit,
        onAction: (String) -> Unit,
    ) {
        val live = room.live
        val topUp = remember { mutableStateOf(false) }
        val fromChip = remember { mutableStateOf(false) }
        val bidLimit = remember { mutableStateOf<Pair<Long, Long>?>(null) }
        val amount = remember(lot?.id) { mutableStateOf<Long?>(null) }
        val sending = remember { mutableStateOf(false) }
        val setup = remember { mutableStateOf<String?>(null) }
        val session = remember { ConnectionErrorState("اتصال اینترنت برقرار نیست") }
        val leading = lot != null && room.myLeadingLotId == lot.id
        val minAmount = lot?.minNextBidIrr ?: 0L
        val canBid = lot != null && lot.status == AuctionStatus.ACTIVE && live.status == LiveStatus.LIVE && !room.isOwner
        // The room is fetched again after each answer to a bid, and an earlier setup message goes.
        val onBidAnswer: (Any?) -> Any? = { setup.value = null; onLotChange(amount.value ?: minAmount) }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(lot, block = AuctionLotMinBidUpdate(lot, amount, null) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(leading) { if (!leading) onDismiss() }
        Column(verticalArrangement = Arrangement.spacedBy(progress.dp)) {
            if (!expanded) {
                if (lot != null && canBid && (active || leading)) {
                    AuctionLeadingBadge(
                        leading, room, minAmount, lot, session, ApiClientProvider.scope, onBidAnswer, { _: Any? -> }, onAction, {},
                        sending, amount, bidLimit, topUp, fromChip, setup,
                    ).invoke(currentComposer, 0)
                }
                AppButton("پیشنهاد قیمت", { onTextChange(true) }, style = ButtonStyle.Live, size = ButtonSize.Lg, fullWidth = true)
            } else {
                AuctionRoomSheet(
                    lot, live, room, leading, appColors(), active && !leading, canBid, minAmount, room.wallet == null,
                    text + " · " + formatAmount(amount.value ?: minAmount, true), session, onBidAnswer,
                    { SnackbarQueue.showError(it) }, onAction, { SnackbarQueue.showInfo(it) }, {}, client, { onSelect(1) },
                    topUp, fromChip, bidLimit, amount, sending, setup,
                ).invoke(this)
            }
            if (topUp.value) {
                TopUpNotice(client, live.id, if (fromChip.value) "افزایش موجودی" else "موجودی قابل استفاده کافی نیست", { topUp.value = false })
            }
            setup.value?.let { SetupNotice(client, live.id, it) }
            renderLoginGate(session, client)
        }
    }

    /**
     * Bids [selected] (else the typed amount in [amountState], else [minAmount]) on [lot] through
     * [PlaceBidAction] in [scope]; nothing goes out while a bid is on its way, below the minimum or
     * offline. The states and callbacks are [PlaceBidAction]'s.
     */
    @JvmStatic
    fun launchLotFetch(
        lot: AuctionLot, session: ConnectionErrorState, scope: CoroutineScope, amountState: MutableState<Long?>, loadingState: MutableState<Boolean>,
        onSuccess: (Any) -> Unit, onAccepted: (Any) -> Unit, onMessage: (String) -> Unit, minAmount: Long, onRefresh: () -> Unit,
        rangeState: MutableState<Pair<Long, Long>?>, shortState: MutableState<Boolean>, chipState: MutableState<Boolean>,
        setupState: MutableState<String?>, selected: Long?,
    ) {
        val amount = selected ?: amountState.value ?: minAmount
        if (loadingState.value || amount < minAmount || !session.checkConnected()) return
        loadingState.value = true
        // A short wallet found by the bid is not the wallet chip's prompt.
        chipState.value = false
        scope.launch {
            PlaceBidAction(
                lot, amount, randomId(), onSuccess, onAccepted, onMessage, minAmount, onRefresh, session, rangeState,
                mutableStateOf(null), shortState, setupState, loadingState,
            ).invoke(this)
        }
    }

    /** The live detail's content, re-invoked by [app.shop.ui.MultiSectionAction]: the live detail page of [detail]. */
    @Composable
    @JvmStatic
    fun LiveRoomContent(
        detail: LiveDetail, signedIn: Boolean, wallet: WalletResp?, navigator: NavController, onJoin: () -> Unit, onTopUp: () -> Unit,
        onStore: () -> Unit, onShare: () -> Unit, onRemind: () -> Unit, onRefresh: () -> Unit, onItem: (Any?) -> Unit, onBack: () -> Unit,
    ) = LiveDetailPage(navigator, detail.id)

    /** The profile hub of the signed-in user ([navController] opens each of its pages). */
    @JvmStatic
    fun ProfileScreen(navController: NavController, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { ProfileContent(navController) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** Edit profile and identity (KYC); once verified the user continues to [next]. */
    @JvmStatic
    fun IdentityVerificationScreen(changed: Int, navController: NavController, composer: Composer, next: String?) {
        val content: @Composable () -> Unit = { EditProfileContent(navController, next) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
    /**
     * The search page's body: the field, then what [result] holds for [query] (lives, stores,
     * products), or the prompt, spinner, error or "nothing found" instead. [onOpen] takes the
     * route a result opens.
     */
    @Composable
    @JvmStatic
    fun SearchResults(
        query: String,
        loading: Boolean,
        error: Throwable?,
        result: SearchResp?,
        onRetry: () -> Unit,
        onQueryChange: (String) -> Unit,
        onOpen: (String) -> Unit,
    ) {
        Column(Modifier.fillMaxSize()) {
            AppTextField(query, onQueryChange, Modifier.padding(horizontal = 16.dp), placeholder = "جستجوی لایو، فروشگاه یا کالا")
            when {
                query.isBlank() -> EmptyState("نام لایو، فروشگاه یا کالا را بنویسید")
                loading -> LoadingIndicator()
                error != null -> app.ui.components.ErrorState(error, onRetry)
                result == null -> Unit
                result.lives.isEmpty() && result.stores.isEmpty() && result.products.isEmpty() -> EmptyState("نتیجه‌ای پیدا نشد")
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    if (result.lives.isNotEmpty()) item { headerRow("لایوها") }
                    items(result.lives.size) { i ->
                        val card = result.lives[i]
                        LiveRow(card) { onOpen(DeepLinkParser.liveRoute(card.id)) }
                    }
                    if (result.stores.isNotEmpty()) item { headerRow("فروشگاه‌ها") }
                    items(result.stores.size) { i ->
                        val store = result.stores[i]
                        infoPanel(
                            title = store.name,
                            subtitle = formatAbbreviatedCount(store.followerCount) + " دنبال‌کننده",
                            leading = {
                                showStatusCard(store.avatarUrl, store.name, progress = 44f, status = if (store.isLive) PresenceStatus.Live else PresenceStatus.None)
                            },
                            onClick = { onOpen(DeepLinkParser.userRoute(store.handle)) },
                        )
                    }
                    if (result.products.isNotEmpty()) item { headerRow("کالاها") }
                    items(result.products.size) { i ->
                        val product = result.products[i]
                        ProductRow(product.imageUrl, product.title, null, product.store.name, false) {
                            onOpen(DeepLinkParser.productRoute(product.id))
                        }
                    }
                }
            }
        }
    }
    /**
     * The search page ([header] above the field), as [app.shop.ui.SearchErrorContent] re-invokes it
     * when it restarts.
     */
    @JvmStatic
    fun SearchResults(
        query: String, loading: Boolean, error: Throwable?, result: SearchResp?, onRetry: () -> Unit,
        onQueryChange: (String) -> Unit, onOpen: (String) -> Unit, header: @Composable () -> Unit, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1163640577)
        runScreen(restart, changed) {
            Column(Modifier.fillMaxSize()) {
                header()
                SearchResults(query, loading, error, result, onRetry, onQueryChange, onOpen)
            }
        }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            SearchErrorContent(query, loading, error, result, onRetry, onQueryChange, onOpen, header as (Composer, Int) -> Unit, changed) as (Composer, Int) -> Unit
        )
    }

    /**
     * The code step's page: the code sent to [phoneNumber] ([codeLength] digits) with its field
     * ([onCodeChange]), the test server's [devCode], the confirm button ([onVerify]), the wait until a
     * new code may be asked for ([secondsLeft], then [onResend]) and the way back ([onChangeNumber]).
     */
    @Composable
    @JvmStatic
    fun VerificationContent(
        phoneNumber: String, codeLength: Int, code: String, onCodeChange: (String) -> Unit, error: String?, loading: Boolean,
        secondsLeft: Int, devCode: String?, sending: Boolean, onVerify: () -> Unit, onResend: () -> Unit, onChangeNumber: () -> Unit,
    ) {
        val colors = appColors()
        Column(
            Modifier.fillMaxSize().background(colors.bg).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("کد تأیید", style = TextStyles.titleStyle.copy(color = colors.text))
            Text(
                "کد ${toPersianDigits(codeLength)} رقمی پیامک‌شده به ${toPersianDigits(phoneNumber)} را وارد کنید.",
                style = TextStyles.bodyStyle.copy(color = colors.textSecondary),
            )
            AppTextField(
                value = code,
                onValueChange = onCodeChange,
                label = "کد تأیید",
                error = error,
                keyboardType = KeyboardType.NumberPassword,
                maxLength = codeLength,
                monospace = true,
                ltr = true,
            )
            devCode?.let {
                Text("کد آزمایشی: ${toPersianDigits(it)}", style = TextStyles.captionStyle.copy(color = colors.textSecondary))
            }
            AppButton(
                text = "تأیید و ورود",
                onClick = onVerify,
                size = ButtonSize.Lg,
                fullWidth = true,
                loading = loading,
                enabled = code.length == codeLength,
            )
            if (secondsLeft > 0) {
                Text(
                    "ارسال دوباره کد تا ${formatCountdown(secondsLeft.toLong())}",
                    style = TextStyles.captionStyle.copy(color = colors.textSecondary),
                )
            } else {
                AppButton(
                    text = "ارسال دوباره کد",
                    onClick = onResend,
                    style = ButtonStyle.Ghost,
                    loading = sending,
                )
            }
            AppButton(text = "تغییر شماره", onClick = onChangeNumber, style = ButtonStyle.Ghost)
        }
    }

    /** The search page, searching [query] from the start ([app.actions.ScreenContentLambda] 9, 10). */
    @JvmStatic
    fun SearchResults(changed: Int, nav: NavController, composer: Composer, query: String) =
        runScreen(composer, changed) { app.shop.ui.HomeScreen(nav, true, query) }

    /** Route `lives/{id}`. */
    @JvmStatic
    fun LiveDetailScreen(changed: Int, navigator: NavController, composer: Composer, id: String) =
        runScreen(composer, changed) { LiveDetailPage(navigator, id) }

    /** [app.dispute.ui.PaddedSection] for callers that hold a composer. */
    @JvmStatic
    fun PaddedSection(modifier: Modifier?, flush: Boolean, content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int) =
        runScreen(composer, changed) { app.dispute.ui.PaddedSection(modifier, flush) { content(this, currentComposer, 0) } }

    /** A section heading. */
    @JvmStatic
    fun SearchHeading(text: String, composer: Composer, changed: Int) =
        runScreen(composer, changed) { Text(text, style = TextStyles.titleStyle, color = appColors().text) }

    /** One lot of a live's page: its product and starting price; [onClick] opens it. */
    @JvmStatic
    fun auctionLotCard(lot: AuctionLot, onClick: () -> Unit, composer: Composer, changed: Int) =
        runScreen(composer, changed) { app.shop.ui.ItemRow(lot.product.title, "قیمت پایه " + formatAmount(lot.startPriceIrr, true), onClick) }

    /** One First-N offer of a live's page: its product and reference price; [onClick] opens it. */
    @JvmStatic
    fun firstNOfferCard(offer: FirstNOffer, onClick: () -> Unit, composer: Composer, changed: Int) =
        runScreen(composer, changed) { app.shop.ui.ItemRow(offer.product.title, "قیمت مرجع " + formatAmount(offer.referencePriceIrr, true), onClick) }

    /** [app.ui.components.Notice] for callers that hold a composer. */
    @JvmStatic
    fun Notice(
        modifier: Modifier?, level: NoticeLevel, title: String?, message: String?,
        action: (@Composable () -> Unit)?, content: (@Composable () -> Unit)?, composer: Composer, changed: Int, default: Int,
    ) = runScreen(composer, changed) { app.ui.components.Notice(modifier ?: Modifier, level, title, message, action, content) }

    /** What taking part in a live means: the hold of an auction bid, or the hold of a First-N reservation. */
    @JvmStatic
    fun showLiveDetailNotice(detail: LiveDetail, composer: Composer, changed: Int) = runScreen(composer, changed) {
        app.ui.components.Notice(
            level = NoticeLevel.Info,
            message = if (detail.format == SaleType.AUCTION) {
                "مبلغ پیشنهاد پیشرو رزرو می\u200cشود (هنوز خرج نشده) و با پیشی گرفتن دیگری آزاد می\u200cشود. ثبت پیشنهاد به معنی برنده شدن نیست."
            } else {
                "با رزرو، قیمت و یک عدد از موجودی برای شما نگه داشته می\u200cشود. هنوز چیزی از موجودی شما کسر نمی\u200cشود."
            },
        )
    }

    // --- h-disp ---

    /** The orders whose delivery waits for the platform's confirmation ([viewModel]: the list and the confirm call; null: the screen's own). */
    @Composable
    @JvmStatic
    fun OrderDeliveryScreen(viewModel: app.dispute.DeliveryConfirmationViewModel?) =
        if (viewModel != null) app.dispute.OfferedEndings(viewModel) else app.dispute.OfferedEndings()

    /** Route `search`: the search page ([query] is not prefilled; the page keeps its own). */
    @Composable
    @JvmStatic
    fun searchScreen(nav: NavController, query: String?) = app.shop.ui.HomeScreen(nav, true)

    /** A padded section around [content]. */
    @Composable
    @JvmStatic
    fun sectionContainer(content: @Composable () -> Unit) {
        app.dispute.ui.PaddedSection { content() }
    }

    /**
     * A search over a loaded list: the [query] field ([showHeader]), the list's [state] (its
     * value drawn by [content]; a failure retries through [onRefresh]) and, where the viewer can
     * review ([canReview]), the accept ([canSubmit]) and reject buttons.
     */
    @JvmStatic
    fun LiveSearchScreen(
        query: String, onQueryChange: (String) -> Unit, state: app.api.ValueProvider<*>, canSubmit: Boolean, canReview: Boolean,
        showHeader: Boolean, onAccept: () -> Unit, onReject: () -> Unit, content: @Composable (Any?) -> Unit, onRefresh: (String) -> Unit,
        composer: Composer, changed: Int,
    ) = runScreen(composer, changed) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (showHeader) AppTextField(query, onQueryChange, label = "جستجو")
            when (state) {
                is app.api.ErrorState -> app.ui.components.ErrorState(state.error, { onRefresh(query) })
                is app.api.ListResult<*> -> content(state.value)
                else -> LoadingIndicator()
            }
            if (canReview) {
                androidx.compose.foundation.layout.Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    AppButton("تأیید", onAccept, enabled = canSubmit)
                    AppButton("رد", onReject, style = ButtonStyle.Secondary)
                }
            }
        }
    }

    /**
     * An order's delivery: the loaded [state] drawn by [content], then the buttons that confirm
     * it ([canConfirm]) and cancel it ([canCancel]; a refund request where [canRefund]).
     */
    @Composable
    @JvmStatic
    fun OrderDeliveryContent(
        state: app.api.ValueProvider<*>, canConfirm: Boolean, canCancel: Boolean, canRefund: Boolean,
        onConfirm: () -> Unit, onCancel: () -> Unit, content: @Composable () -> Unit,
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            when (state) {
                is app.api.ErrorState -> widgets.FieldError(state.error.toUserMessage())
                is app.api.ListResult<*> -> content()
                else -> LoadingIndicator()
            }
            if (canConfirm) AppButton("تأیید تحویل", onConfirm, fullWidth = true)
            if (canCancel || canRefund) AppButton(if (canRefund) "درخواست بازپرداخت" else "لغو سفارش", onCancel, style = ButtonStyle.Secondary, fullWidth = true)
        }
    }
}
