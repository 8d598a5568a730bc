/*
 * Gathers composables for wallet, product, messaging and seller-dispute screens as static members
 * of one object. Several members are bridges: they take a Composer and changed flags and pass a
 * composable body to runComposable, so code that holds a composer can draw wallet, product and
 * dispute screens. The others are ordinary @Composable functions. The seller disputes list keeps
 * its page state in remembered Compose state and reloads through a LaunchedEffect keyed on the
 * status filter and a retry counter. The single-dispute screen leaves fetching to a
 * FetchController that is remembered per id.
 */
package app.dispute.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.util.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.priceText
import app.ui.components.statusBadge
import app.ui.util.TimeFormatter
import shop.besarfeh.core.network.model.PayoutStatus
import shop.besarfeh.core.network.model.Withdrawal
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.shop.ui.ProductAction
import app.shop.ui.ProductInfoContent
import app.shop.ui.ProductScreen
import app.shop.ui.SavedProductsScreen
import app.ui.common.AppTopBar
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.components.infoPanel
import app.ui.components.itemList
import app.ui.components.showStatusCard
import app.ui.util.formatWithSeparators
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.DmMessageKind
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.navigation.NavBackStackEntry
import app.api.ErrorState
import app.api.LoadingState
import app.booking.FetchController
import app.dispute2.DisputeRefreshLoop
import app.dispute2.SelectedItemHandler
import app.dispute.ui2.DisputeUi
import app.dispute2.LoadSellerDisputes
import app.dispute2.OpenDisputeRequest
import app.shop.ui.InfoText
import app.shop.ui.LoadMoreFooter
import app.ui.components.EmptyState
import app.ui.components.ErrorState as ErrorView
import app.ui.components.LoadingIndicator
import app.ui.components.SelectableChipRow
import app.ui.components.TabItem
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.DisputeStatus
import shop.besarfeh.core.network.model.DisputeSummary
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import app.api.ValueProvider
import app.shop.ui.WalletContent
import app.ui.components.AppShapes
import app.ui.components.ListRow
import app.ui.components.SkeletonBox
import shop.besarfeh.core.network.model.Reservation
import app.shop.ui.SellerPageLambda
import androidx.compose.runtime.currentComposer

object DisputeComposables {
    /** [label]'s field holding [value], with a save ([onConfirm], while [enabled]) and a cancel ([onDismiss]) button. */
    @Composable
    @JvmStatic
    fun EditableField(value: String, onValueChange: (String) -> Unit, label: String, enabled: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The same enabled flag locks the field and the save button together.
            app.ui.components.AppTextField(value, onValueChange, label = label, enabled = enabled)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AppButton("\u0630\u062e\u06cc\u0631\u0647", onConfirm, enabled = enabled)
                // The cancel button takes no enabled flag, so it stays usable while editing is
                // locked.
                AppButton("\u0627\u0646\u0635\u0631\u0627\u0641", onDismiss, style = ButtonStyle.Ghost)
            }
        }
    }

    /** Route `wallet`: the buyer's wallet, run through [composer]. */
    @JvmStatic
    fun WalletScreen(nav: NavController, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.shop.ui.WalletScreen(nav) }

    /** Route `wallet/tx`: the wallet's transactions, run through [composer]. */
    @JvmStatic
    fun TransactionsScreen(nav: NavController, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.shop.ui.TransactionsScreen(nav) }

    /** Route `wallet/withdraw`: withdrawal to a card, run through [composer]. */
    @JvmStatic
    fun WithdrawScreen(nav: NavController, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.shop.ui.WithdrawScreen(nav) }

    /** The kit's AppButton for callers that hold a composer (SellerPageLambda 26); a null or defaulted argument takes the kit's default. */
    @JvmStatic
    fun AppButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, style: ButtonStyle?, size: app.ui.components.ButtonSize?, fullWidth: Boolean,
        loading: Boolean, enabled: Boolean, icon: (@Composable () -> Unit)?, composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer, changed) {
        // Null arguments fall back to a plain Modifier, ButtonStyle.Primary and ButtonSize.Md.
        // Enabled is forced true when bit 0x80 of the default mask is set. The expression groups
        // as (default and 0x80) != 0, so enabled=false with default=0x80 still gives an enabled
        // button.
        app.ui.components.AppButton(
            text, onClick, modifier ?: Modifier, style ?: ButtonStyle.Primary, size ?: app.ui.components.ButtonSize.Md,
            fullWidth, loading, enabled || default and 0x80 != 0, icon,
        )
    }

    /** One withdrawal request: amount and status, when and to which card, and why it failed. */
    @Composable
    @JvmStatic
    fun WithdrawalItem(withdrawal: Withdrawal) {
        // The map is cast without a check. A status that has no entry yields a null label, and the
        // badge below is then skipped.
        @Suppress("UNCHECKED_CAST")
        val label = (EmptyStateLambdas.payoutStatuses as Map<PayoutStatus, StatusLabel>)[withdrawal.status]
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                priceText(withdrawal.amountIrr, style = TextStyles.titleStyle)
                if (label != null) statusBadge(label.label, tone = label.tone)
            }
            // The reference and its separator are added only when a reference exists. Without one,
            // the line ends at the masked card.
            val ref = if (withdrawal.reference != null) " \u00b7 ${withdrawal.reference}" else ""
            Text(
                TimeFormatter.format(withdrawal.createdAt) + " \u00b7 " + withdrawal.destinationMasked + ref,
                style = TextStyles.subtitleStyle.copy(color = appColors().textSecondary),
            )
            // Copying to a local lets the null check smart-cast it. A reason shows only for FAILED
            // withdrawals; a reason on any other status is not drawn.
            val reason = withdrawal.failureReason
            if (withdrawal.status == PayoutStatus.FAILED && reason != null) {
                Text(reason, style = TextStyles.subtitleStyle.copy(color = appColors().danger))
            }
        }
    }

    /** An amount beside its label, with a caption under the label (AddressUpdateAction restarts it). */
    @Composable
    @JvmStatic
    fun showAmountRow(label: String, amount: Long, caption: String, modifier: Modifier) {
        // The label column takes weight 1f, which pushes the amount to the row's end whatever the
        // label length.
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(label, style = TextStyles.bodyStyle)
                Text(caption, style = TextStyles.subtitleStyle.copy(color = appColors().textSecondary))
            }
            priceText(amount, style = TextStyles.titleStyle)
        }
    }
    /** The admin's page of the dispute [id] (ActionComposable kind 0), run through the caller's composer. */
    @JvmStatic
    fun DisputeScreen(changed: Int, nav: NavController, composer: Composer, id: String) {
        // The body runs through runComposable using the caller's composer and changed flags. Back
        // calls navigateUp rather than popping a fixed route.
        runComposable(composer, changed) {
            app.dispute.PanelScaffold(title = "\u062f\u0627\u0648\u0631\u06cc \u0627\u062e\u062a\u0644\u0627\u0641", onBack = { nav.navigateUp() }) {
                Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) { app.dispute.AdminDisputeDetail(id) }
            }
        }
    }

    /** products/{id} (SPL 20): the product page, run through the caller's composer. */
    @JvmStatic
    fun ProductDetailScreen(changed: Int, nav: NavController, composer: Composer, id: String) {
        // The id is passed to ProductScreen unchanged.
        runComposable(composer, changed) { ProductScreen(nav, id) }
    }

    /** profile/saved (SPL 9): the saved products, run through the caller's composer. */
    @JvmStatic
    fun ProductListScreen(nav: NavController, composer: Composer, changed: Int) {
        runComposable(composer, changed) { SavedProductsScreen(nav) }
    }

    /** An info card: [label] over [title] (NavigationLambda2 0 and 1). */
    @Composable
    @JvmStatic
    fun showInfoCard(label: String, title: String) {
        // A null onClick leaves the card untappable. The title is shown in the panel's subtitle
        // slot.
        infoPanel(label, subtitle = title, onClick = null)
    }

    /**
     * The seller's product list (ProductListContent restarts it): the add and filter buttons, then
     * the products ([onItemClick] opens one), more of them while [hasMore], or their loading,
     * error or empty state.
     */
    @Composable
    @JvmStatic
    fun ProductListContent(
        products: ArrayList<*>,
        isLoading: Boolean,
        error: Throwable?,
        hasMore: Boolean,
        onRetry: () -> Unit,
        onLoadMore: () -> Unit,
        onItemClick: (Any?) -> Unit,
        onAddClick: () -> Unit,
        onFilterClick: () -> Unit,
    ) {
        // Which of the four states appears is decided by the order of the when branches below. The
        // add and filter buttons are drawn in all of them.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AppButton("\u0627\u0641\u0632\u0648\u062f\u0646 \u0645\u062d\u0635\u0648\u0644", onAddClick)
                AppButton("\u0641\u06cc\u0644\u062a\u0631", onFilterClick, style = ButtonStyle.Secondary)
            }
            when {
                // The spinner replaces the list only when nothing is loaded yet. While a later
                // page loads, the rows stay and ShowMoreSection receives isLoading.
                isLoading && products.isEmpty() -> LoadingIndicator()
                // An error takes precedence over loaded products. With ten products and an error,
                // only ErrorView shows and the rows are hidden.
                error != null -> ErrorView(error, onRetry)
                // Reached only when not loading-from-empty and there is no error.
                products.isEmpty() -> EmptyState("\u0647\u0646\u0648\u0632 \u0645\u062d\u0635\u0648\u0644\u06cc \u0627\u0636\u0627\u0641\u0647 \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f")
                else -> {
                    for (product in products) {
                        // Each element must be a Product; any other element makes this cast throw.
                        product as Product
                        // The subtitle is the stock formatted with separators plus a unit suffix.
                        // The third lambda is empty, and taps go to onItemClick with the product.
                        ListRow(product.title, formatWithSeparators(product.availableStock) + " \u0639\u062f\u062f", {}, { onItemClick(product) })
                    }
                    // The footer gets hasMore, isLoading and the current count, and calls
                    // onLoadMore when asked.
                    app.shop.ui.ShowMoreSection(hasMore, isLoading, onLoadMore, products.size)
                }
            }
        }
    }

    /**
     * The wallet's page (ScreenRenderer restarts it): the top bar over WalletContent's list, built
     * from the wallet's [provider] state and the reservations ([items], [loading], [error]).
     */
    @Composable
    @JvmStatic
    fun showWalletContent(
        provider: ValueProvider<*>,
        items: List<Reservation>,
        loading: Boolean,
        error: Throwable?,
        refreshing: Boolean,
        loadingMore: Boolean,
        onRetry: () -> Unit,
        onRefresh: () -> Unit,
        onLoadMore: () -> Unit,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        onItemSelected: (Any) -> Unit,
        onTertiaryAction: () -> Unit,
        onOptionSelected: (Reservation) -> Unit,
    ) {
        // The colours are read once and passed into WalletContent, so the list and the background
        // use the same theme values.
        val colors = appColors()
        Column(Modifier.fillMaxSize().background(colors.bg)) {
            AppTopBar(title = "\u06a9\u06cc\u0641 \u067e\u0648\u0644")
            // WalletContent returns the LazyListScope content. Its arguments are positional, so
            // their order must match its parameter list.
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = WalletContent(
                    provider, loading, error, items, onRetry, onPrimaryAction, onSecondaryAction, onItemSelected,
                    colors, onTertiaryAction, onRefresh, onOptionSelected, refreshing, loadingMore, onLoadMore,
                ),
            )
        }
    }

    /**
     * [text] where there is one, else its placeholder: a skeleton block [height] tall in [shape]
     * (TextContentRenderer restarts it). [contentDescription] is read out for either.
     */
    @Composable
    @JvmStatic
    fun showOptionalText(
        text: String?,
        height: Float,
        modifier: Modifier? = null,
        shape: Shape? = null,
        contentDescription: String? = null,
    ) {
        // The semantics go on the shared modifier, so the description is read for the text and for
        // the skeleton alike. A null description leaves the semantics block empty.
        val described = (modifier ?: Modifier).semantics { if (contentDescription != null) this.contentDescription = contentDescription }
        // Height is taken in dp, and a null shape falls back to AppShapes.small. Only a null text
        // shows the skeleton; an empty string still draws an empty Text.
        if (text != null) Text(text, described) else SkeletonBox(described, height = height.dp, shape = shape ?: AppShapes.small)
    }

    /**
     * The product page: media (a double tap likes), the summary, like and save, the live it is
     * offered in, the texts, the store and the message button ([canMessage]: not the viewer's own
     * store).
     */
    @Composable
    @JvmStatic
    fun ProductDetail(
        product: Product,
        liked: Boolean,
        saved: Boolean,
        onLike: () -> Unit,
        onOpenLive: (String) -> Unit,
        onMessage: (Product) -> Unit,
        onSave: () -> Unit,
        messaging: Boolean,
        likeCount: Int,
        canMessage: Boolean,
        onStore: () -> Unit,
        onDoubleTap: () -> Unit,
        onBack: () -> Unit,
    ) {
        val theme = appColors()
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            AppTopBar(product.title, onBack)
            // The media URLs are passed in their list order. Item taps in the gallery go to
            // onDoubleTap.
            itemList(product.media.map { it.url }, title = product.title, onItemClick = onDoubleTap)
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // ProductInfoContent returns a ColumnScope lambda. Invoking it with this column
                // makes its rows follow the 12dp spacing here.
                ProductInfoContent(1, product)(this)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // When liked, the heart is filled and tinted with the theme's danger colour;
                    // when not liked, it is an outline in the text colour.
                    IconButton(onLike) {
                        Icon(
                            if (liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            contentDescription = if (liked) "پسندیده‌اید" else "پسندیدن",
                            tint = if (liked) theme.danger else theme.text,
                        )
                    }
                    Text(formatWithSeparators(likeCount), style = TextStyles.labelStyle)
                    // The weighted spacer pushes the save button to the row's end.
                    Spacer(Modifier.weight(1f))
                    IconButton(onSave) {
                        Icon(
                            if (saved) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder,
                            contentDescription = if (saved) "ذخیره‌شده" else "ذخیره",
                            tint = theme.text,
                        )
                    }
                }
                // The live link appears only when the product lists at least one live id.
                if (product.liveIds.isNotEmpty()) {
                    // The remember is keyed on the callback and the product, so the action object
                    // is rebuilt only when either one changes. Kind 0 selects the live action.
                    val openLive = remember(onOpenLive, product) { ProductAction(onOpenLive, product, 0) }
                    Text(
                        "این کالا در لایو عرضه می‌شود؛ دیدن لایو",
                        Modifier.clickable { openLive.invoke() },
                        style = TextStyles.labelStyle,
                        color = theme.accent,
                    )
                }
                // The four sections are always checked in this fixed order.
                for ((title, text) in listOf(
                    "توضیحات" to product.description,
                    "مشخصات" to product.specs,
                    "ایرادها" to product.defectDisclosure,
                    "همراه کالا" to product.includedAccessories,
                )) {
                    // A null section drops both its heading and its text. An empty string still
                    // shows both.
                    if (text != null) {
                        Text(title, style = TextStyles.subtitleStyle)
                        Text(text, style = TextStyles.bodyStyle)
                    }
                }
                // The store panel shows only when the product has a store; its avatar card is
                // given progress 40f.
                product.store?.let { store ->
                    infoPanel(
                        title = store.name,
                        subtitle = store.city,
                        leading = { showStatusCard(store.avatarUrl, store.name, progress = 40f) },
                        onClick = onStore,
                    )
                }
                // When canMessage is false, the button is not drawn at all. While messaging, the
                // button shows its loading state.
                if (canMessage) {
                    // This uses the same remembered action as the live link, with kind 2 and the
                    // onMessage callback.
                    val message = remember(onMessage, product) { ProductAction(onMessage, product, 2) }
                    AppButton("پیام به فروشنده", { message.invoke() }, style = ButtonStyle.Secondary, fullWidth = true, loading = messaging)
                }
            }
        }
    }

    /**
     * An icon button with a count badge (none at zero), [label] its description; [badgeColor] is a
     * packed colour, 0 for the theme's.
     */
    @Composable
    @JvmStatic
    fun LabelWithCountBadge(
        label: String, onClick: () -> Unit, modifier: Modifier? = null, count: Int, enabled: Boolean = true,
        badgeColor: Long = 0L, icon: @Composable () -> Unit,
    ) {
        // A null modifier becomes the plain Modifier. Enabled is passed on to the button itself.
        IconButton(onClick, modifier ?: Modifier, enabled) {
            BadgedBox(
                badge = {
                    if (count > 0) {
                        // A value of 0 picks the theme's danger colour, so a packed colour equal
                        // to 0 can never be chosen. Any other value is read as a packed Color. The
                        // badge appears only for counts above zero, so negative counts show none.
                        Badge(containerColor = if (badgeColor == 0L) appColors().danger else Color(badgeColor.toULong())) {
                            Text(formatWithSeparators(count))
                        }
                    }
                },
                modifier = Modifier.semantics { contentDescription = label },
            ) { icon() }
        }
    }

    /** [messages] with [message] in place of the one with its id, or added at the end. */
    @JvmStatic
    fun upsertMessage(messages: List<DmMessage>, message: DmMessage): List<DmMessage> =
        if (messages.any { it.id == message.id }) messages.map { if (it.id == message.id) message else it }
        else messages + message

    /** What a message without text shows in a conversation preview. */
    @JvmStatic
    fun getMessagePreview(message: DmMessage): String = when (message.kind) {
        // A text message with a null body previews as an empty string.
        DmMessageKind.TEXT -> message.body.orEmpty()
        DmMessageKind.IMAGE -> "تصویر"
        // Uses the product's title, with a fixed fallback when the message has no product.
        DmMessageKind.PRODUCT -> message.product?.title ?: "کالا"
        // Offers always preview with one fixed label, whatever their body.
        DmMessageKind.OFFER -> "لینک پرداخت"
    }

    /** Route `seller/disputes`: the store's disputes, newest first, filtered by status. */
    @Composable
    @JvmStatic
    fun SellerDisputesScreen(navController: NavController) {
        val scope = rememberCoroutineScope()
        // The filter is kept as a MutableState object rather than a delegate, because
        // LoadSellerDisputes takes the state itself.
        val status = remember { mutableStateOf<DisputeStatus?>(null) }
        var items by remember { mutableStateOf(emptyList<DisputeSummary>()) }
        // next is the cursor for the following page; null means no further page, and then the
        // footer offers no more.
        var next by remember { mutableStateOf<String?>(null) }
        var loading by remember { mutableStateOf(true) }
        var loadingMore by remember { mutableStateOf(false) }
        var error by remember { mutableStateOf<Throwable?>(null) }
        // The retry counter: bumping it re-keys the effect so it reloads the first page with the
        // same filter.
        var generation by remember { mutableStateOf(0) }
        // The effect is keyed on the filter value and the counter. A change to either cancels a
        // first-page load still running and starts a new one.
        LaunchedEffect(status.value, generation) {
            // Setting loading true hides the list until the new first page arrives.
            loading = true
            error = null
            // A null cursor asks for the first page. Its items replace the list rather than being
            // appended, so rows from an old filter do not stay.
            runCatching { LoadSellerDisputes(status)(null) }
                .onSuccess { page -> @Suppress("UNCHECKED_CAST") run { items = page.items as List<DisputeSummary>; next = page.next } }
                .onFailure { error = it }
            // Runs after success and after failure alike. If the effect is cancelled first, the
            // next run sets loading true again.
            loading = false
        }
        Column(Modifier.fillMaxSize().background(appColors().bg)) {
            AppTopBar(title = "اختلاف‌ها", onBack = { navController.popBackStack() })
            // Picking a chip writes status.value, which re-keys the effect above. The null tab
            // means no status filter.
            SelectableChipRow(
                status.value, { status.value = it },
                listOf(TabItem<DisputeStatus?>(null, "همه"), TabItem<DisputeStatus?>(DisputeStatus.AWAITING_SELLER, "در انتظار پاسخ شما"),
                    TabItem<DisputeStatus?>(DisputeStatus.AWAITING_BUYER, "در انتظار خریدار"), TabItem<DisputeStatus?>(DisputeStatus.PLATFORM_REVIEW, "بررسی پلتفرم"),
                    TabItem<DisputeStatus?>(DisputeStatus.RETURN_IN_TRANSIT, "مرجوعی در مسیر")),
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
            when {
                loading -> LoadingIndicator()
                // Retry only bumps the counter; the effect does the reload.
                error != null -> ErrorView(error, { generation++ })
                items.isEmpty() -> EmptyState("اختلافی وجود ندارد", message = "گزارش‌های خریداران دربارهٔ سفارش‌ها اینجا نمایش داده می‌شود.")
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    // Rows are keyed by dispute id. Each row is drawn by SellerPageLambda kind 24,
                    // invoked with the current composer.
                    items(items, key = { it.id }) { d -> SellerPageLambda(navController, 24).invoke(d, currentComposer, 0) }
                    item {
                        // The footer offers more only while a next cursor exists.
                        LoadMoreFooter(next != null, loadingMore, {
                            // The flag stops a second tap from starting another page while one is
                            // loading.
                            if (!loadingMore) {
                                loadingMore = true
                                // The filter is captured at request time. This load runs in the
                                // screen's scope, not in the effect, so a filter change does not
                                // cancel it; the check below discards its result instead.
                                val requested = status.value
                                scope.launch {
                                    // The cursor is read when the coroutine runs and is passed to
                                    // the same loader that the first page uses.
                                    runCatching { LoadSellerDisputes(status)(next) }.onSuccess { page ->
                                        if (status.value == requested) {
                                            @Suppress("UNCHECKED_CAST")
                                            items = items + page.items as List<DisputeSummary>
                                            next = page.next
                                        }
                                    }.onFailure { if (status.value == requested) showError(it) }
                                    // Cleared whether the load succeeded, failed or was discarded,
                                    // so the footer never stays stuck in its loading state.
                                    loadingMore = false
                                }
                            }
                        }, items)
                    }
                }
            }
        }
    }

    /** Route `seller/disputes/{id}`: one dispute of the store, refreshed every 15 s while it is open. */
    @Composable
    @JvmStatic
    fun SellerDisputeScreen(navController: NavController, entry: NavBackStackEntry) =
        SellerDisputeScreen(navController, entry.arguments?.getString("id").orEmpty())

    /** The store's dispute [id], refreshed every 15 s while it is open. */
    @Composable
    @JvmStatic
    fun SellerDisputeScreen(navController: NavController, id: String) {
        val scope = rememberCoroutineScope()
        // Remembered per id: a new id builds a new controller whose fetch calls OpenDisputeRequest
        // with that id.
        val controller = remember(id) { FetchController(scope) { OpenDisputeRequest(id)() } }
        // Keyed on the controller, so this restarts when the id changes and is cancelled when the
        // screen leaves composition. load(false) is called before the refresh loop starts.
        LaunchedEffect(controller) {
            controller.load(false)
            DisputeRefreshLoop(controller)()
        }
        Column(Modifier.fillMaxSize().background(appColors().bg).padding(top = 12.dp)) {
            // DisputePageContent kind 1 builds the page from the controller, and the result is
            // invoked with null.
            app.dispute2.DisputePageContent(navController, controller, 1)(null)
        }
    }
}
