/*
 * Builds the admin console: entry points for its routes and the tabs for seller applications,
 * disputes, deliveries awaiting confirmation and lives to cancel. Each tab gets its own view model
 * through viewModel and branches on LoadingState, ErrorState or ListResult. Selections live in
 * local Compose state: a chosen application or dispute fills the detail side of ThemeArea, split
 * by wideLayout, and a chosen order or live opens a dialog. Confirming a delivery and cancelling a
 * live set a busy flag, then start in viewModelScope and report back through callbacks that close
 * the dialog. QueueList and QueueRow give the list tabs one shape.
 */
package app.dispute

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.api.ErrorState
import app.api.ListResult
import app.api.LoadingState
import app.api.ValueProvider
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.AppDialogProperties
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.EmptyState
import app.ui.components.EmptyStateLambdas
import app.ui.components.LoadingIndicator
import app.ui.components.StatusLabel
import app.ui.components.TextStyles
import app.ui.components.BottomSheet
import app.ui.util.runContent
import app.livestream.SellerScreenLambda
import app.ui.components.appColors
import app.ui.components.statusBadge
import app.ui.components.ErrorState as ErrorView
import app.ui.util.TimeFormatter
import app.ui.util.formatAmount
import app.ui.util.toPersianDigits
import app.ui.widgets.ConfirmDialog
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.AdminSellerApplication
import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.DecisionOutcome
import shop.besarfeh.core.network.model.DisputeSummary
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.OrderSummary

/** Labels of the outcomes an admin can decide. */
internal val decisionLabels: Map<DecisionOutcome, String> = mapOf(
    DecisionOutcome.FULL_REFUND to "بازپرداخت کامل به خریدار",
    DecisionOutcome.PARTIAL_REFUND to "بازپرداخت جزئی به خریدار",
    DecisionOutcome.REPLACEMENT to "ارسال کالای جایگزین",
    DecisionOutcome.RESOLVED_NO_REFUND to "رد ادعا؛ بدون بازپرداخت",
)

/** Route `admin`: the console for admins only. */
@Composable
fun AdminConsoleScreen(navController: NavController) {
    AdminGate { PanelNavHost(navController) }
}

/** Route `admin/disputes/{id}`: one dispute in platform review, for admins only. */
@Composable
fun AdminDisputeScreen(navController: NavController, disputeId: String) {
    // ActionComposable kind 1: the admin gate around kind 0, DisputeComposables.DisputeScreen.
    ActionComposable(navController, disputeId, 1).invoke(currentComposer, 0)
}

/**
 * Uses the same 840 dp threshold as AdaptiveLayout.wideBreakpoint, so the two need to change
 * together. Reading LocalConfiguration recomposes callers when the screen width changes.
 */
@Composable
private fun wideLayout(): Boolean = LocalConfiguration.current.screenWidthDp >= 840

/**
 * A key with no entry in the map gives null, which callers treat as no badge.
 */
@Suppress("UNCHECKED_CAST")
private fun statusLabel(map: Any, key: Any?): StatusLabel? = (map as Map<Any?, StatusLabel>)[key]

/** Tab "applications": seller applications by status; the open one is approved or sent back with a note. */
@Composable
fun SellerApplications() {
    // viewModel keeps this instance for the screen's owner, so the status filter and the list
    // survive recomposition.
    val viewModel = viewModel { DisputeDetailViewModel() }
    val open = remember { mutableStateOf<AdminSellerApplication?>(null) }
    // Both handlers are built once per view model and are handed open along with it.
    val approve = remember(viewModel) { approveSellerHandler(viewModel, open) }
    val requestFix = remember(viewModel) { requestSellerFixHandler(viewModel, open) }
    // detailVisible follows the open application, and back clears it; picking another status
    // filter reloads and closes the open application, so the detail never shows one from a
    // different status.
    ThemeArea(
        wide = wideLayout(),
        detailVisible = open.value != null,
        onBack = { open.value = null },
        detailTitle = "درخواستی را برای بررسی انتخاب کنید",
        left = {
            // The status chips over the applications of the chosen status (BankCardView kind 0).
            BankCardView(
                viewModel.statusFilter.value,
                { viewModel.statusFilter.value = it as ApplicationStatus; viewModel.reload(); open.value = null },
                viewModel.uiState.value,
                { viewModel.reload() },
                open.value?.userId ?: "",
                { open.value = it as AdminSellerApplication },
            ).invoke(currentComposer, 0)
        },
        right = { open.value?.let { ApplicationReview(it, viewModel.items.value, viewModel.busy.value, approve, requestFix) } },
    )
}

@Composable
private fun ApplicationReview(
    application: AdminSellerApplication,
    categories: List<Category>,
    acting: Boolean,
    onApprove: (AdminSellerApplication, (Boolean) -> Unit) -> Unit,
    onRequestFix: (AdminSellerApplication, String, (Boolean) -> Unit) -> Unit,
) {
    // These three states are keyed on userId, so opening another application starts with an empty
    // note, a cleared tried flag and the sheet closed; because it is kept outside the sheet, the
    // note survives closing and reopening the sheet for the same application.
    val note = remember(application.userId) { mutableStateOf("") }
    val noteTried = remember(application.userId) { mutableStateOf(false) }
    val fixSheet = remember(application.userId) { mutableStateOf<AdminSellerApplication?>(null) }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // A blank name shows a dash instead of an empty line.
        Text(application.fullName.ifBlank { "—" }, style = TextStyles.titleStyle)
        Text(toPersianDigits(application.phone), style = TextStyles.subtitleStyle, color = appColors().textSecondary)
        StoreSummary(application)
        // A store with no category ids, or no store at all, matches nothing, and the categories
        // line is skipped.
        val storeCategories = categories.filter { it.id in application.store?.categoryIds.orEmpty() }
        if (storeCategories.isNotEmpty()) Text("دسته‌ها: " + storeCategories.joinToString("، ") { it.nameFa }, style = TextStyles.subtitleStyle)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("هویت", style = TextStyles.bodyStyle)
            IdentityStatusBadge(application)
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("شبا", style = TextStyles.bodyStyle)
            IbanStatus(application)
        }
        application.reviewNote?.let { Text("یادداشت قبلی: $it", style = TextStyles.subtitleStyle, color = appColors().textSecondary) }
        // Approve and request-fix appear only for SUBMITTED and UNDER_REVIEW; other statuses are
        // shown read-only.
        if (application.status == ApplicationStatus.SUBMITTED || application.status == ApplicationStatus.UNDER_REVIEW) {
            // Approve passes a callback that ignores its result and shows loading while acting;
            // request-fix is disabled meanwhile.
            AppButton("تأیید درخواست", { onApprove(application) {} }, fullWidth = true, loading = acting)
            AppButton("درخواست اصلاح", { fixSheet.value = application }, style = ButtonStyle.Secondary, fullWidth = true, enabled = !acting)
        }
    }
    // The note for the seller is written in a sheet; sent, it closes the sheet.
    if (fixSheet.value != null) {
        BottomSheet({ fixSheet.value = null }, null, null, false) {
            // Submission is SellerScreenLambda kind 2, bound to onRequestFix, this application and
            // fixSheet; note and noteTried are the state the sheet edits.
            @Suppress("UNCHECKED_CAST")
            runContent(this, TextInputBottomSheet(
                null, note.value.isBlank(), 1, "توضیح اصلاحات برای فروشنده", false, "درخواست اصلاح",
                SellerScreenLambda(onRequestFix, application, fixSheet, 2) as (String) -> Unit,
                acting, { fixSheet.value = null }, note, noteTried,
            ))
        }
    }
}

/** Tab "disputes": disputes in platform review; the open one is shown with its decision form. */
@Composable
fun DisputeQueue() {
    // Only the dispute id is kept as the selection; AdminDisputeDetail loads the rest by that id.
    val viewModel = viewModel { PlatformReviewViewModel() }
    var selected by remember { mutableStateOf<String?>(null) }
    @Suppress("UNCHECKED_CAST")
    val state = viewModel.getUiState() as ValueProvider<List<DisputeSummary>>
    // QueueList retries with load(false), keys rows by dispute id and asks for more at the list
    // end; after a decision, the detail calls load(true) to refresh the queue.
    ThemeArea(
        wide = wideLayout(),
        detailVisible = selected != null,
        onBack = { selected = null },
        detailTitle = "اختلافی را برای داوری انتخاب کنید",
        left = {
            QueueList(state, { viewModel.load(false) }, "اختلافی در انتظار داوری نیست", { it.id }, onEnd = { viewModel.loadMore() }) { dispute ->
                QueueRow(
                    title = dispute.productTitle,
                    subtitle = "${toPersianDigits(dispute.code)} · ${formatAmount(dispute.claimedAmountIrr, true)}",
                    badge = statusLabel(EmptyStateLambdas.disputeStatuses, dispute.status),
                    onClick = { selected = dispute.id },
                )
            }
        },
        right = {
            selected?.let { id ->
                AdminDisputeDetail(id) { viewModel.load(true) }
            }
        },
    )
}

/** One dispute for the admin: its detail, messages and decision form; [onDecided] runs after each decision. */
@Composable
fun AdminDisputeDetail(disputeId: String, onDecided: () -> Unit = {}) {
    // The key gives each dispute its own view model; without it, viewModel would return the first
    // dispute's instance for every later selection on the same owner.
    val viewModel = viewModel(key = "admin-dispute-$disputeId") { DisputeViewModel(disputeId) }
    val decisions = viewModel.requestCount.intValue
    // The effect reruns each time the decision count changes and skips zero, so merely opening a
    // dispute does not refresh the queue. Example: 0 does nothing, 1 after the first decision
    // calls onDecided, and 2 after the second calls it again; a count already above zero on first
    // composition also calls it once.
    LaunchedEffect(decisions) { if (decisions > 0) onDecided() }
    // The detail content is built once per view model and fed the loaded DisputeDetail.
    val content = remember(viewModel) { DisputeDetailLambda2(viewModel, 0) }
    // Retry launches load in viewModelScope, so it outlives this composition.
    when (val state = viewModel.detailState.value) {
        is LoadingState -> LoadingIndicator()
        is ErrorState -> ErrorView(state.error, { viewModel.viewModelScope.launch { viewModel.load() } })
        is ListResult<*> -> content(state.value as shop.besarfeh.core.network.model.DisputeDetail)
    }
}

/** Tab "endings": orders whose delivery waits for the platform's confirmation. */
@Composable
fun OfferedEndings(viewModel: DeliveryConfirmationViewModel = viewModel { DeliveryConfirmationViewModel() }) {
    var confirming by remember { mutableStateOf<OrderSummary?>(null) }
    @Suppress("UNCHECKED_CAST")
    val state = viewModel.getUiState() as ValueProvider<List<OrderSummary>>
    // busy is read once per composition and guards onConfirm below.
    val busy = viewModel.confirming.value as Boolean
    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = androidx.compose.foundation.layout.PaddingValues(12.dp)) {
            // SHIPPING_WARNING is the first item in every load state.
            item(content = SHIPPING_WARNING)
            when (state) {
                is LoadingState -> item { LoadingIndicator() }
                is ErrorState -> item { ErrorView(state.error, { viewModel.load(false) }) }
                is ListResult -> {
                    // An empty result shows PENDING_HEADER in place of rows.
                    if (state.value.isEmpty()) item(content = PENDING_HEADER)
                    items(state.value, key = { it.id }) { order ->
                        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            // The row's own click does nothing; the button below is its only
                            // action.
                            QueueRow(order.product.title, "${toPersianDigits(order.code)} · ${order.store.name} · ${formatAmount(order.itemPriceIrr, true)}", null) {}
                            AppButton("تأیید تحویل", { confirming = order }, size = ButtonSize.Sm, style = ButtonStyle.Secondary)
                        }
                    }
                }
            }
        }
    }
    confirming?.let { order ->
        ConfirmDialog(
            title = "تحویل سفارش ${toPersianDigits(order.code)} تأیید شود؟",
            confirmText = "تأیید تحویل",
            onConfirm = {
                if (!busy) {
                    // The flag is set before the launch, so the dialog shows loading and later
                    // compositions ignore repeated confirms; the continuation gets a callback that
                    // clears confirming to close the dialog.
                    viewModel.setConfirming(true)
                    viewModel.viewModelScope.launch { ConfirmDeliveryContinuation(order, viewModel) { confirming = null }.invoke() }
                }
            },
            onDismiss = { confirming = null },
            message = "با تأیید، سفارش تکمیل و وجه فروشنده آزاد می‌شود.",
            loading = busy,
        )
    }
}

/** Tab "stuck": live and scheduled lives, searchable; one is cancelled with a reason. */
@Composable
fun StuckLivestreams() {
    // The search query lives in the view model, so it survives recomposition along with the list.
    val viewModel = viewModel { LiveListViewModel() }
    var canceling by remember { mutableStateOf<LiveCard?>(null) }
    // The list position is held in a MutableState and handed to LiveListSection.
    val listState = remember { mutableStateOf(androidx.compose.foundation.lazy.LazyListState()) }
    @Suppress("UNCHECKED_CAST")
    val state = viewModel.getUiState() as ValueProvider<List<LiveCard>>
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppTextField(viewModel.query.value, { viewModel.query.value = it }, Modifier.weight(1f), placeholder = "جست‌وجوی عنوان لایو")
        }
        val query = viewModel.query.value
        val lastQuery = remember { mutableStateOf(query) }
        // The effect restarts on every query change and cancels the previous run, so a refresh
        // still suspended in delayedRefresh is dropped while typing continues. Example: a first
        // composition with an empty query refreshes nothing; typing "a" refreshes; clearing back
        // to empty counts as a change and refreshes too.
        LaunchedEffect(query) {
            val changed = query != lastQuery.value
            lastQuery.value = query
            if (query.isNotEmpty() || changed) delayedRefresh(viewModel)
        }
        when (state) {
            is LoadingState -> LoadingIndicator()
            is ErrorState -> ErrorView(state.error, { viewModel.load(false) })
            is ListResult -> LiveListSection(
                state.value,
                { canceling = it },
                viewModel.loadingMore.value as Boolean,
                viewModel.selectedId != null,
                { viewModel.loadMore() },
                listState,
            )
        }
    }
    // Closing clears canceling, which removes the dialog.
    canceling?.let { live -> CancelLiveDialog(live, viewModel) { canceling = null } }
}

@Composable
private fun CancelLiveDialog(live: LiveCard, viewModel: LiveListViewModel, onClose: () -> Unit) {
    // The reason is keyed on the live's id, so cancelling another live starts with an empty
    // reason.
    var reason by remember(live.id) { mutableStateOf("") }
    val busy = viewModel.loading2.value
    // A tap outside is ignored while busy, and so is the cancel button, so the dialog cannot close
    // mid-request.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = { if (!busy) onClose() },
        modifier = Modifier.padding(horizontal = 24.dp),
        properties = AppDialogProperties,
        containerColor = appColors().bg,
        title = { Text("لغو «${live.title}»", style = TextStyles.titleStyle) },
        text = { AppTextField(reason, { reason = it }, label = "دلیل لغو", minLines = 2) },
        confirmButton = {
            AppButton("لغو لایو", {
                // A blank reason is refused, and the reason is trimmed before it is sent; the
                // dialog closes only when cancelLive reports success, keeping the typed reason for
                // another try.
                if (reason.isNotBlank() && !busy) {
                    viewModel.setBusy(true)
                    viewModel.viewModelScope.launch { cancelLive(live, reason.trim(), viewModel) { ok -> if (ok) onClose() } }
                }
            }, style = ButtonStyle.Danger, loading = busy, enabled = reason.isNotBlank())
        },
        dismissButton = { AppButton("انصراف", onClose, style = ButtonStyle.Ghost, enabled = !busy) },
    )
}

/** A queue's list for its load state: placeholder, error with retry, empty text, or the rows (with paging at the end). */
@Composable
private fun <T> QueueList(
    state: ValueProvider<List<T>>,
    onRetry: () -> Unit,
    emptyTitle: String,
    key: (T) -> Any,
    onEnd: (() -> Unit)? = null,
    row: @Composable (T) -> Unit,
) {
    when (state) {
        is LoadingState -> LoadingIndicator()
        is ErrorState -> ErrorView(state.error, onRetry)
        is ListResult -> if (state.value.isEmpty()) {
            EmptyState(emptyTitle)
        } else {
            // The list state is remembered inside the non-empty branch, so it resets when the list
            // empties and refills.
            val listState = rememberLazyListState()
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                items(state.value, key = key) { row(it) }
                // The trailing item's effect fires when that item is composed, that is, scrolled
                // into view, and again when the size changes while it stays composed. Example:
                // with 20 rows, reaching the end calls onEnd; once 20 more arrive, the size key
                // becomes 40 and it fires again the next time the end is composed; a list that
                // fits on screen calls onEnd at once.
                if (onEnd != null) item { LaunchedEffect(state.value.size) { onEnd() } }
            }
        }
    }
}

@Composable
private fun QueueRow(title: String, subtitle: String, badge: StatusLabel?, onClick: () -> Unit) {
    val theme = appColors()
    // The whole row is clickable; an empty subtitle is left out, and the badge is optional.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Column(Modifier.weight(1f)) {
            Text(title, style = TextStyles.bodyStyle, color = theme.text, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (subtitle.isNotEmpty()) Text(subtitle, style = TextStyles.captionStyle, color = theme.textSecondary, maxLines = 1)
        }
        if (badge != null) statusBadge(badge.label, tone = badge.tone)
    }
}
