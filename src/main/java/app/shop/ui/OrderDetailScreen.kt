/*
 * Shows one order's details and the actions the buyer can take on it. OrderDetailPage loads the
 * order with rememberAsync and refreshes it through runOnResume. While loading it shows skeletons,
 * and with no data it shows an error state with a retry. Once data is present it builds navigation
 * callbacks and passes them to OrderDetailContent, which stacks the order's sections in one
 * scrolling column. Remembered flags open the address sheet, the shipping-payment dialog, the
 * receipt dialog and the wallet top-up sheet. Address and shipping actions go through launchOnce
 * and share one acting flag, which shows their loading state.
 */
package app.shop.ui

import app.api.ApiClientProvider
import app.api.ApiException
import app.api.randomId

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.dispute.ui.ConfirmationDialog
import app.ui.components.ErrorState
import app.dispute.ui.PaddedSection
import app.ui.common.AppTopBar
import app.ui.components.SkeletonBox
import app.ui.util.formatAmount
import components.rememberAsync
import app.dispute.ui.rememberLiveCallback
import app.dispute.ui.runOnResume
import app.ui.components.EmptyStateLambdas
import app.ui.components.ThemeAccess
import app.ui.components.TimelineItem
import app.ui.components.TimelineState
import app.ui.components.AppShapes
import app.api.LoadingState
import shop.besarfeh.core.network.model.ActorRole
import shop.besarfeh.core.network.model.OrderStatus
import shop.besarfeh.core.network.model.PaymentStatus
import app.dispute.RelatedActionTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.OrderDetail
import shop.besarfeh.core.network.model.ShipmentAttempt
import app.ui.util.TimeFormatter
import app.ui.components.appColors
import app.ui.components.StatusLabel

/**
 * Display label for each actor role, shown after each timeline event's time.
 */
private val roleLabels: Map<ActorRole, String> =
    mapOf(
        ActorRole.BUYER to "شما",
        ActorRole.SELLER to "فروشنده",
        ActorRole.PLATFORM to "پشتیبانی",
        ActorRole.SYSTEM to "سامانه",
    )

// ── Shipment attempt ────────────────────────────────────────────────────────

@Composable
internal fun ShipmentAttemptSection(attempt: ShipmentAttempt) {
    val colors = appColors()
    // Looks up a status label for the attempt's status; the result is null when the map has no
    // entry for it.
    val status = (EmptyStateLambdas.deliveryStatuses as Map<*, *>)[attempt.status] as StatusLabel?
    val rows = listOf(
        "\u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc" to attempt.packedAt?.let(TimeFormatter::format),
        "\u0632\u0645\u0627\u0646 \u0627\u0639\u0644\u0627\u0645\u200c\u0634\u062f\u0647\u0654 \u062a\u062d\u0648\u06cc\u0644 \u0628\u0647 \u067e\u06cc\u06a9" to attempt.declaredPickupAt?.let(TimeFormatter::format),
        "اعلام فروشنده: تحویل پیک شد" to attempt.inTransitAt?.let(TimeFormatter::format),
        "تحویل" to attempt.deliveredAt?.let(TimeFormatter::format),
        "تحویل ناموفق" to attempt.failedAt?.let(TimeFormatter::format),
    )
    // Each row pairs a label with a formatted time, or null when that step has no timestamp.
    HeaderRow(Modifier) { ShipmentAttemptContent(attempt, rows, status, colors) }
}

// ── Screen ──────────────────────────────────────────────────────────────────

@Composable
fun OrderDetailContent(detail: OrderDetail, onSetAddress: () -> Unit, onPayShipping: () -> Unit, onConfirmReceipt: () -> Unit, onReport: () -> Unit, onDispute: (String) -> Unit, onLive: (String) -> Unit, onBack: () -> Unit, onAction: (RelatedActionTo) -> Unit) {
    val colors = appColors()
    // A quote's fee takes precedence over the stored fee. For example, a quote of 50000 and a
    // stored fee of 40000 give 50000. The result is null only when both are null.
    val shippingFee = detail.shippingQuote?.feeIrr ?: detail.shippingFeeIrr
    // The shipping fee only counts towards the paid amount once it has been paid.
    val paidIrr = detail.payment.itemPriceIrr + if (detail.axes.shippingPaymentState == PaymentStatus.PAID) detail.payment.shippingFeeIrr ?: 0L else 0L
    // Every event is Done except the last one, which is Active while the order's tab is OPEN. For
    // example, three events on an OPEN order give Done, Done, Active.
    val timelineItems = detail.timeline.mapIndexed { index, event -> TimelineItem(event.id, event.title, "${TimeFormatter.format(event.createdAt)} · ${roleLabels[event.actorRole]}", when (index) { detail.timeline.lastIndex -> if (detail.tab == OrderStatus.OPEN) TimelineState.Active else TimelineState.Done else -> TimelineState.Done }) }

    Column(Modifier.fillMaxSize().background(colors.bg)) {
        AppTopBar(title = "\u200E" + detail.code, onBack = onBack)
        // Only this inner column scrolls, so the top bar stays in place.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            PaddedSection(content = { ShippingPanel(detail, shippingFee, onDispute, onSetAddress, onPayShipping, onConfirmReceipt, onReport) })
            PaddedSection(content = { OrderLinksBlock(detail, onAction, onLive, colors) })
            PaddedSection(content = { OrderPriceBlock(detail, colors, shippingFee, paidIrr) })
            PaddedSection(content = { OrderItemsBlock(detail, colors) })
            PaddedSection(content = { OrderPartiesBlock(detail, colors) })
            PaddedSection(content = { OrderTimelineBlock(timelineItems, detail, colors, onDispute) })
        }
    }
}

@Composable
fun OrderDetailPage(nav: NavController, orderId: String) {
    val scope = rememberCoroutineScope()
    val showError = rememberLiveCallback()
    val me by ApiClientProvider.getAuthRepository().me.collectAsState()
    // With autoLoad off, rememberAsync does not fetch on its own; the refresh passed to
    // runOnResume is what loads the order.
    val fetcher = rememberAsync(orderId, autoLoad = false) { placeOrder(orderId) }
    runOnResume { fetcher.refresh(false) }
    val addressModal = remember { mutableStateOf(false) }
    val payShipping = remember { mutableStateOf(false) }
    val confirmReceipt = remember { mutableStateOf(false) }
    val chargeAmount = remember { mutableStateOf<Long?>(null) }
    val showCharge = remember { mutableStateOf(false) }
    // Shared by the address save and the shipping payment, so launchOnce ignores one while the
    // other runs. The same flag also drives their saving and loading indicators.
    val acting = remember { mutableStateOf(false) }
    // The shipping payment's key stays until the server answers, so a retry after a lost answer
    // cannot pay twice.
    val shippingKey = remember(orderId) { mutableStateOf(randomId()) }

    val detail = fetcher.data
    // Any loading state replaces the whole screen, even when earlier data exists. The function
    // then returns before the callbacks below are created.
    if (fetcher.state is LoadingState) {
        Column(modifier = Modifier.fillMaxSize().background(appColors().bg)) {
            AppTopBar(title = "جزئیات سفارش", onBack = { nav.popBackStack() })
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SkeletonBox(height = 90.dp, shape = AppShapes.medium)
                SkeletonBox(height = 140.dp, shape = AppShapes.medium)
            }
        }
        return
    }

    // When not loading and there is no data, the fetcher's error is shown. Retry repeats the same
    // refresh used on resume.
    if (detail == null) {
        Column(modifier = Modifier.fillMaxSize().background(appColors().bg)) {
            AppTopBar(title = "جزئیات سفارش", onBack = { nav.popBackStack() })
            ErrorState(error = fetcher.error, onRetry = { fetcher.refresh(false) })
        }
        return
    }

    // Uses the same precedence as OrderDetailContent. Here it feeds the payment dialog text and
    // the top-up amount.
    val shippingFee = detail.shippingQuote?.feeIrr ?: detail.shippingFeeIrr
    // These three callbacks only set remembered flags, so they need no keys. The explicit Unit
    // keeps their type as () -> Unit.
    val onSetAddress = remember { { addressModal.value = true; Unit } }
    val onPayShipping = remember { { payShipping.value = true; Unit } }
    val onConfirmReceipt = remember { { confirmReceipt.value = true; Unit } }
    // Keyed on nav and orderId so a different order builds a new report route.
    val onReport = remember(nav, orderId) { { nav.navigate("orders/$orderId/report"); Unit } }
    val onDispute = remember(nav) { { id: String -> nav.navigate("disputes/$id"); Unit } }
    val onLive = remember(nav) { { id: String -> nav.navigate("lives/$id"); Unit } }
    val onBack = remember(nav) { { nav.popBackStack(); Unit } }
    // Payment and MyOrder both open the order screen, and both dispute kinds open the dispute
    // screen. OpenDispute goes to the order's report route, and any other action does nothing.
    val onAction = remember(nav) {
        { related: RelatedActionTo ->
            when (related) {
                is RelatedActionTo.Payment -> nav.navigate("orders/${related.orderId}")
                is RelatedActionTo.MyOrder -> nav.navigate("orders/${related.orderId}")
                is RelatedActionTo.Dispute -> nav.navigate("disputes/${related.disputeId}")
                is RelatedActionTo.LiveDispute -> nav.navigate("disputes/${related.disputeId}")
                is RelatedActionTo.OpenDispute -> {
                    nav.navigate("orders/${related.orderId}/report")
                }
                else -> {}
            }
            Unit
        }
    }

    OrderDetailContent(detail = detail, onSetAddress = onSetAddress, onPayShipping = onPayShipping, onConfirmReceipt = onConfirmReceipt, onReport = onReport, onDispute = onDispute, onLive = onLive, onBack = onBack, onAction = onAction)

    // The sheet is always composed, and its visibility comes from addressModal. The recipient name
    // joins whichever of the first and last names are present. The phone falls back to an empty
    // string when the user is unknown.
    SetAddressSheet(
        addressModal.value,
        onClose = { addressModal.value = false },
        onSaved = { address ->
            launchOnce(
                scope, acting, fetcher,
                onFail = { e -> showError(e) },
                fire = { SetOrderAddressJob(orderId, address).run() },
                onSuccess = { addressModal.value = false },
            )
        },
        saving = acting.value,
        recipientName = listOfNotNull(me?.firstName, me?.lastName).joinToString(" "),
        recipientPhone = me?.phone ?: "",
    )
    // On failure, the key is replaced only when an ApiException shows the server answered. Any
    // other error keeps the key, so a retry reuses it. Every failure closes this dialog and opens
    // the top-up sheet preset to the shipping fee. A success also replaces the key, so the next
    // payment is a separate request.
    if (payShipping.value) {
        // Without a known fee, the dialog has no description and a plain confirm label.
        val description = if (shippingFee != null) "\u0645\u0628\u0644\u063a ${formatAmount(shippingFee, true)} \u0628\u0647\u200c\u0639\u0646\u0648\u0627\u0646 \u0647\u0632\u06cc\u0646\u0647\u0654 \u0627\u0631\u0633\u0627\u0644\u060c \u062c\u062f\u0627 \u0627\u0632 \u0642\u06cc\u0645\u062a \u06a9\u0627\u0644\u0627 \u0648 \u0628\u0631 \u0639\u0647\u062f\u0647\u0654 \u0634\u0645\u0627\u060c \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0633\u0631 \u0645\u06cc\u200c\u0634\u0648\u062f." else null
        val confirmLabel = if (shippingFee != null) "پرداخت ${formatAmount(shippingFee, true)}" else "پرداخت"
        ConfirmationDialog(
            title = "\u067e\u0631\u062f\u0627\u062e\u062a \u0647\u0632\u06cc\u0646\u0647\u0654 \u0627\u0631\u0633\u0627\u0644",
            confirmLabel = confirmLabel,
            onConfirm = {
                launchOnce(
                    scope, acting, fetcher,
                    onFail = { e ->
                        if (e is ApiException) shippingKey.value = randomId()
                        payShipping.value = false
                        chargeAmount.value = shippingFee
                        showCharge.value = true
                        showError(e)
                    },
                    fire = { PayShippingJob(orderId, shippingKey.value).run() },
                    onSuccess = { shippingKey.value = randomId(); payShipping.value = false },
                )
            },
            onDismiss = { payShipping.value = false },
            description = description,
            destructive = false,
            loading = acting.value,
        )
    }
    // Confirming is handed to StateAwareAction, which is given the dialog flag, the shared acting
    // flag and the fetcher.
    if (confirmReceipt.value) {
        ConfirmationDialog(
            title = "دریافت کالا تأیید شود؟",
            confirmLabel = "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0627\u0644\u0627 \u0631\u0627 \u062a\u0623\u06cc\u06cc\u062f \u0645\u06cc\u200c\u06a9\u0646\u0645",
            onConfirm = StateAwareAction(confirmReceipt, orderId, scope, acting, fetcher)::invoke,
            onDismiss = { confirmReceipt.value = false },
            description = "\u0628\u0627 \u062a\u0623\u06cc\u06cc\u062f\u060c \u0641\u0631\u0627\u06cc\u0646\u062f \u062a\u0633\u0648\u06cc\u0647 \u0628\u0627 \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc\u200c\u06cc\u0627\u0628\u062f. \u0627\u06af\u0631 \u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u06a9\u0627\u0644\u0627 \u062f\u06cc\u062f\u06cc\u062f\u060c \u067e\u06cc\u0634 \u0627\u0632 \u062a\u0623\u06cc\u06cc\u062f \u0622\u0646 \u0631\u0627 \u06af\u0632\u0627\u0631\u0634 \u062f\u0647\u06cc\u062f.",
            destructive = false,
            loading = acting.value,
        )
    }
    // The sheet is always composed; showCharge controls its visibility. chargeAmount holds the fee
    // captured at the moment the payment failed.
    ChargeWalletSheet(
        showCharge.value,
        { showCharge.value = false },
        nav,
        "/orders/$orderId",
        chargeAmount.value,
        title = "\u0634\u0627\u0631\u0698 \u0628\u0631\u0627\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u0647\u0632\u06cc\u0646\u0647\u0654 \u0627\u0631\u0633\u0627\u0644",
    )
}

// Starts a single order action; ignored while another one is still running.
fun <T> launchOnce(scope: CoroutineScope, submitted: MutableState<Boolean>, guard: AsyncStateHolder<*>, onFail: (Throwable) -> Any?, fire: suspend () -> T, onSuccess: (T) -> Any?) {
    // The flag is checked and set synchronously before launching. This way a second tap in the
    // same frame is dropped rather than starting a second request.
    if (submitted.value) return
    submitted.value = true
    scope.launch {
        try {
            val result = fire()
            // A forced refresh is started and, when it exposes a job, awaited. onSuccess therefore
            // runs only after the order has been reloaded, so dialogs close on fresh data.
            guard.refresh(true); guard.job?.join()
            onSuccess(result)
        } catch (e: Exception) {
            // Exceptions from the action, the refresh or the join all reach onFail.
            onFail(e)
        } finally {
            // The flag is cleared on success and on failure, so later actions are accepted again.
            submitted.value = false
        }
    }
}
