/*
 * Lets the user top up the wallet with a bank card and then shows how the top-up ended.
 * topupScreen loads the wallet and the saved cards and holds the amount, the chosen card and the
 * submit flags. It passes them to topupForm, which only draws them and reports edits back. On a
 * valid submit, topupScreen starts a top-up with WalletApi.startTopup and opens the returned
 * redirect URL in a custom tab. paymentResult loads a top-up intent by its reference id, reloads
 * it while its status is in pendingStatuses, and hands it to topupStatus, which picks a view from
 * the status and the intent's context. topupDialog wraps topupScreen in a dialog, and walletTopup
 * shows a list built over a paged history of TOPUP transactions.
 */
package app.shop.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import shop.besarfeh.core.network.model.TransactionType
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.components.AmountField
import app.ui.components.AppButton
import components.AppDialog
import app.ui.common.AppTopBar
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import app.ui.components.LoadingIndicator
import app.ui.components.Notice
import app.ui.components.SkeletonBox
import app.ui.util.formatAmount
import components.rememberAsync
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.AutoPurchaseStatus
import shop.besarfeh.core.network.model.TopupStatus
import app.deeplink.DeepLinkParser
import app.dispute.ui.openCustomTab
import routing.decodeReturnPath
import shop.besarfeh.core.network.WalletApi
import shop.besarfeh.core.network.model.BankCard
import shop.besarfeh.core.network.model.TopupContext
import shop.besarfeh.core.network.model.TopupIntent
import shop.besarfeh.core.network.model.WalletLimits
import app.api.LoadingState as Loading
import app.ui.components.priceText
import app.shop.ui.HeaderRow
import app.ui.components.TextStyles
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.NoticeLevel
import app.ui.components.appColors

/**
 * Four preset amounts, each base value multiplied by 10: 500_000 becomes 5_000_000 and 5_000_000
 * becomes 50_000_000. topupForm draws one button per preset and highlights the one equal to the
 * current amount.
 */
val amountPresets = listOf(500_000L, 1_000_000L, 2_000_000L, 5_000_000L).map { it * 10 }

/**
 * Statuses that are not yet settled. topupStatus shows its waiting view for them, and
 * paymentResult keeps reloading while the intent's status is one of them.
 */
val pendingStatuses = listOf(TopupStatus.INITIATED, TopupStatus.GATEWAY_PENDING)

/**
 * Draws a 72 dp circle filled with color and centres content in it. The clip comes before
 * background, so the fill takes the circle shape instead of a square.
 */
@Composable
fun statusIcon(color: Color, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier.size(72.dp).clip(CircleShape).background(color),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun topupScreen(
    navController: NavController,
    returnPath: String,
    modifier: Modifier,
    initialAmount: Long? = null,
    initialMinTopup: Long? = null,
    context: TopupContext? = null,
    onAction: (@Composable () -> Unit)? = null,
    onBack: (() -> Unit)? = null
) {
    // Read here because the submit lambda runs outside composition, where LocalContext cannot be
    // read; it is later passed to openCustomTab.
    val appContext = LocalContext.current
    // The scope is tied to this composable, so a top-up call still running when the screen leaves
    // composition is cancelled with it.
    val scope = rememberCoroutineScope()
    // The data, error and state of these two holders drive the skeleton, the error view and the
    // form below, and both are refreshed together from the error view's retry.
    val walletState = rememberAsync { WalletApi.wallet() }
    val cardsState = rememberAsync { loadCards() }
    // Null until the wallet has loaded. While it is null, the submit check treats any positive
    // amount as in range, and the form shows no range hint and no range errors.
    val limits = walletState.data?.limits

    var amount by remember { mutableStateOf<Long?>(null) }
    var selectedCard by remember { mutableStateOf<String?>(null) }
    var showErrors by remember { mutableStateOf(false) }
    var submitting by remember { mutableStateOf(false) }
    // Kept apart from amount so that once the amount is prefilled, a later change of limits (such
    // as after a retry reload) does not overwrite what the user typed.
    var amountInitialized by remember { mutableStateOf(false) }

    // Pre-fills the amount once, as soon as the wallet limits are known.
    LaunchedEffect(limits) {
        // Example: an initialMinTopup of null or 0 falls back to limits.minTopupIrr, while an
        // initialMinTopup of 3_000_000 prefills 3_000_000 even if that lies outside the limits.
        if (limits != null && !amountInitialized) {
            amount = initialMinTopup?.takeIf { it > 0L } ?: limits.minTopupIrr
            amountInitialized = true
        }
    }

    // Preselects the first card when the card list arrives. A card already chosen is kept, and an
    // empty list leaves the selection null, which keeps the pay button disabled.
    LaunchedEffect(cardsState.data) {
        if (selectedCard == null) {
            selectedCard = cardsState.data?.firstOrNull()?.id
        }
    }

    // The wallet error is preferred when both loads fail. Either error replaces the whole form
    // with ErrorState, whose retry reloads both holders.
    val error = walletState.error ?: cardsState.error

    Column(modifier) {
        if (error != null) {
            ErrorState(
                error = error,
                onRetry = {
                    walletState.refresh(true)
                    cardsState.refresh(true)
                }
            )
        } else {
            // topupForm holds no remembered state. Every edit goes back through onAmount and
            // onCard into the values remembered here, so this screen is the only owner of the
            // amount and the card.
            topupForm(
                loading = walletState.state is Loading || cardsState.state is Loading,
                initialMinTopup = initialMinTopup,
                balance = walletState.data?.availableIrr,
                limits = limits,
                amount = amount,
                onAmount = { amount = it },
                cards = cardsState.data ?: emptyList(),
                selectedCard = selectedCard,
                onCard = { selectedCard = it },
                showErrors = showErrors,
                submitting = submitting,
                onAction = onAction,
                onSubmit = {
                    showErrors = true
                    val value = amount
                    val card = selectedCard
                    val inRange = limits == null ||
                        (value != null && value >= limits.minTopupIrr && value <= limits.maxTopupIrr)
                    if (value != null && value > 0L && inRange && card != null && !submitting) {
                        // This point is reached only with a positive amount, a selected card and
                        // no submit in flight, and the amount must lie within
                        // minTopupIrr..maxTopupIrr when limits are known. Otherwise the tap only
                        // turns on showErrors, which makes topupForm show the amount error.
                        // Example: with limits 100_000..5_000_000, an amount of 6_000_000 fails
                        // inRange and nothing is sent.
                        submitting = true
                        // The guard above and the flag set just before this launch stop a second
                        // tap from starting another top-up while one is in flight. The flag is
                        // cleared whether the call succeeds or fails. A failure is caught by
                        // runCatching, shown to the user and ends the loading state on the button.
                        scope.launch {
                            // The intent's redirectUrl is opened together with its id; this screen
                            // does not follow the payment any further.
                            runCatching { WalletApi.startTopup(value, card, context, returnPath) }
                                .onSuccess { intent ->
                                    openCustomTab(appContext, intent.redirectUrl, intent.id)
                                }
                                .onFailure { e -> app.dispute.ui.showError(e) }
                            submitting = false
                        }
                    }
                },
                onBack = onBack,
                navController = navController
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun topupForm(
    loading: Boolean,
    initialMinTopup: Long?,
    balance: Long?,
    limits: WalletLimits?,
    amount: Long?,
    onAmount: (Long) -> Unit,
    cards: List<BankCard>,
    selectedCard: String?,
    onCard: (String) -> Unit,
    showErrors: Boolean,
    submitting: Boolean,
    onAction: (@Composable () -> Unit)?,
    onSubmit: () -> Unit,
    onBack: (() -> Unit)?,
    navController: NavController
) {
    val palette = appColors()

    // While either holder is loading, two skeleton boxes are drawn and the function returns before
    // it reads limits, amount or cards.
    if (loading) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            SkeletonBox(height = 48.dp)
            SkeletonBox(height = 64.dp)
        }
        return
    }

    // The error is computed on every recomposition but shown only after a submit attempt. The
    // branches are checked in order: a missing or non-positive amount first, then an amount below
    // the minimum, then one above the maximum. Example: with limits 100_000..5_000_000 and an
    // amount of 50_000, the minimum message is built with formatAmount(100_000, true).
    val amountError = when {
        amount == null || amount <= 0L -> "\u0645\u0628\u0644\u063a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f."
        limits != null && amount < limits.minTopupIrr ->
            "\u062d\u062f\u0627\u0642\u0644 \u0645\u0628\u0644\u063a \u0634\u0627\u0631\u0698 ${formatAmount(limits.minTopupIrr, true)} \u0627\u0633\u062a."
        limits != null && amount > limits.maxTopupIrr ->
            "\u062d\u062f\u0627\u06a9\u062b\u0631 \u0645\u0628\u0644\u063a \u0634\u0627\u0631\u0698 ${formatAmount(limits.maxTopupIrr, true)} \u0627\u0633\u062a."
        else -> null
    }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The warning notice appears only for a positive initialMinTopup, and its body shows that
        // amount through priceText.
        if (initialMinTopup != null && initialMinTopup > 0L) {
            Notice(
                level = NoticeLevel.Warning,
                title = "\u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647\u0654 \u0634\u0645\u0627 \u06a9\u0627\u0641\u06cc \u0646\u06cc\u0633\u062a"
            ) {
                priceText(initialMinTopup)
            }
        }

        // The balance row is left out until the wallet data has loaded.
        if (balance != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "\u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647",
                    style = TextStyles.bodyStyle.copy(color = palette.textSecondary)
                )
                priceText(balance)
            }
        }

        // The range hint is replaced by the validation error once the user tried to submit.
        val fieldError = if (showErrors) amountError else null
        // Example: limits of 100_000..5_000_000 give a hint that joins both formatted bounds.
        // After the first submit attempt the hint stays null, because topupScreen never sets
        // showErrors back to false.
        val rangeHint = if (limits != null && !showErrors) {
            "\u0628\u06cc\u0646 " + formatAmount(limits.minTopupIrr, true) + " \u062a\u0627 " +
                formatAmount(limits.maxTopupIrr, true)
        } else {
            null
        }
        // AmountField reports each change through onAmount, and the new value comes back in as
        // amount on the next recomposition.
        AmountField(
            value = amount,
            onValueChange = onAmount,
            label = "\u0645\u0628\u0644\u063a \u0634\u0627\u0631\u0698",
            helperText = rangeHint,
            errorText = fieldError
        )

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Tapping a preset replaces the amount outright. The preset equal to the current
            // amount gets the Secondary style, and the others get Ghost.
            amountPresets.forEach { preset ->
                AppButton(
                    text = formatAmount(preset, true),
                    onClick = { onAmount(preset) },
                    style = if (amount == preset) ButtonStyle.Secondary else ButtonStyle.Ghost
                )
            }
        }

        Column {
            Text(
                "\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u06a9\u0627\u0631\u062a",
                modifier = Modifier.padding(bottom = 8.dp),
                style = TextStyles.headlineStyle
            )
            // The card choice goes out through onCard, and navController is handed on to
            // BankCardSelector.
            BankCardSelector(cards, selectedCard, onCard, navController)
        }

        // Caller-supplied content is placed between the card selector and the info text;
        // topupScreen and topupDialog pass it through unchanged.
        onAction?.invoke()

        InfoText(
            "\u067e\u0633 \u0627\u0632 \u062a\u0623\u06cc\u06cc\u062f\u060c \u0628\u0647 \u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0646\u062a\u0642\u0644 \u0645\u06cc\u200c\u0634\u0648\u06cc\u062f. \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0641\u0642\u0637 \u067e\u0633 \u0627\u0632 \u062a\u0623\u06cc\u06cc\u062f \u0646\u0647\u0627\u06cc\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u062a\u0648\u0633\u0637 \u0633\u0631\u0648\u0631 \u0634\u0627\u0631\u0698 \u0645\u06cc\u200c\u0634\u0648\u062f."
        )

        Column(
            modifier = Modifier.padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The label includes the formatted amount only when it is positive. The button is
            // enabled only by a chosen card, so an invalid amount still reaches onSubmit, which
            // turns on showErrors and sends nothing.
            AppButton(
                text = if (amount != null && amount > 0L) {
                    "\u067e\u0631\u062f\u0627\u062e\u062a ${formatAmount(amount, true)}"
                } else {
                    "\u067e\u0631\u062f\u0627\u062e\u062a"
                },
                onClick = onSubmit,
                size = ButtonSize.Lg,
                fullWidth = true,
                loading = submitting,
                enabled = selectedCard != null,
                icon = { Icon(Icons.Default.Lock, contentDescription = null) }
            )
            // The cancel button is drawn only when a caller passes onBack; topupDialog passes its
            // onClose here.
            if (onBack != null) {
                AppButton(
                    text = "\u0627\u0646\u0635\u0631\u0627\u0641",
                    onClick = onBack,
                    style = ButtonStyle.Ghost,
                    fullWidth = true
                )
            }
        }
    }
}

/**
 * Shows one of four views chosen by intent.status: pending, verified with a directOfferId,
 * verified without one, or failed or canceled. The four conditions exclude each other, so at most
 * one block is drawn, and any other status leaves the column empty. onBack receives a return path,
 * and onRetry receives returnUrl.
 */
@Composable
fun topupStatus(
    intent: TopupIntent,
    navController: NavController,
    onBack: (String) -> Unit,
    onRetry: (String?) -> Unit
) {
    val status = intent.status
    val palette = appColors()
    // A directOfferId means the server tries to finish a purchase after the top-up. That
    // switches the VERIFIED view to show the auto-purchase outcome instead of the plain success
    // view.
    val hasContextRef = intent.context?.directOfferId != null
    val autoPurchase = intent.autoPurchase
    // This is true only when there is no directOfferId and at least one of the four ids is
    // non-null.
    val hasIds = !hasContextRef && intent.context != null && listOfNotNull(
        intent.context?.liveId,
        intent.context?.lotId,
        intent.context?.offerId,
        intent.context?.reservationId
    ).any { it != null }
    // The intent's returnPath wins. Otherwise a liveId gives a room path, so a liveId of 42 gives
    // "/lives/42/room". With neither, returnUrl is null and every return button below is hidden.
    val returnUrl = intent.returnPath ?: intent.context?.liveId?.let { "/lives/$it/room" }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The waiting view has no buttons. It is left only when a reload by the caller brings a
        // new status.
        if (pendingStatuses.contains(status)) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                statusIcon(palette.warning) {
                    Icon(Icons.Default.Refresh, contentDescription = null, tint = palette.bg)
                }
                Text(
                    "\u062f\u0631 \u062d\u0627\u0644 \u062a\u0623\u06cc\u06cc\u062f \u067e\u0631\u062f\u0627\u062e\u062a",
                    style = TextStyles.titleStyle
                )
                Text(
                    "\u0644\u0637\u0641\u0627\u064b \u0635\u0641\u062d\u0647 \u0631\u0627 \u0646\u0628\u0646\u062f\u06cc\u062f. \u0645\u0648\u062c\u0648\u062f\u06cc \u0641\u0642\u0637 \u067e\u0633 \u0627\u0632 \u062a\u0623\u06cc\u06cc\u062f \u0646\u0647\u0627\u06cc\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u062a\u0648\u0633\u0637 \u0633\u0631\u0648\u0631 \u0634\u0627\u0631\u0698 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                    style = TextStyles.subtitleStyle.copy(color = palette.textSecondary, textAlign = TextAlign.Center)
                )
                priceText(intent.amountIrr, style = TextStyles.bodyStyle)
            }
        }

        if (status == TopupStatus.VERIFIED && hasContextRef) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null autoPurchase, or any status other than PAID or FAILED, falls through to
                // the in-progress view.
                when (autoPurchase?.status) {
                    AutoPurchaseStatus.PAID -> {
                        statusIcon(palette.success) {
                            Icon(Icons.Default.Check, contentDescription = null, tint = palette.bg)
                        }
                        Text(
                            "\u062e\u0631\u06cc\u062f \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",
                            style = TextStyles.titleStyle
                        )
                        Text(
                            "\u0645\u0628\u0644\u063a \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0645\u0627 \u0634\u0627\u0631\u0698 \u0648 \u062e\u0631\u06cc\u062f \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645 \u0645\u0633\u062a\u0642\u06cc\u0645 \u062a\u06a9\u0645\u06cc\u0644 \u0634\u062f.",
                            style = TextStyles.subtitleStyle.copy(color = palette.textSecondary, textAlign = TextAlign.Center)
                        )
                    }
                    AutoPurchaseStatus.FAILED -> {
                        statusIcon(palette.danger) {
                            Icon(Icons.Default.Close, contentDescription = null, tint = palette.bg)
                        }
                        Text(
                            "\u062e\u0631\u06cc\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f",
                            style = TextStyles.titleStyle
                        )
                        // The server-given reason is shown only when present, above the fixed
                        // text.
                        val failureMessage = autoPurchase?.reason
                        if (failureMessage != null) {
                            Text(
                                failureMessage,
                                style = TextStyles.subtitleStyle.copy(textAlign = TextAlign.Center)
                            )
                        }
                        Text(
                            "\u0645\u0628\u0644\u063a \u0634\u0627\u0631\u0698 \u062f\u0631 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0645\u0627 \u0628\u0627\u0642\u06cc \u0645\u06cc\u200c\u0645\u0627\u0646\u062f.",
                            style = TextStyles.subtitleStyle.copy(color = palette.textSecondary, textAlign = TextAlign.Center)
                        )
                    }
                    else -> {
                        statusIcon(palette.warning) {
                            Icon(Icons.Default.Refresh, contentDescription = null, tint = palette.bg)
                        }
                        Text(
                            "\u062f\u0631 \u062d\u0627\u0644 \u062a\u06a9\u0645\u06cc\u0644 \u062e\u0631\u06cc\u062f\u2026",
                            style = TextStyles.titleStyle
                        )
                        Text(
                            "\u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0645\u0627 \u0634\u0627\u0631\u0698 \u0634\u062f. \u0644\u0637\u0641\u0627\u064b \u0635\u0641\u062d\u0647 \u0631\u0627 \u0646\u0628\u0646\u062f\u06cc\u062f\u061b \u062e\u0631\u06cc\u062f \u0628\u0647\u200c\u0635\u0648\u0631\u062a \u062e\u0648\u062f\u06a9\u0627\u0631 \u0627\u0646\u062c\u0627\u0645 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                            style = TextStyles.subtitleStyle.copy(color = palette.textSecondary, textAlign = TextAlign.Center)
                        )
                    }
                }
            }

            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                HeaderRow {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("\u0645\u0628\u0644\u063a \u0634\u0627\u0631\u0698", style = TextStyles.bodyStyle)
                        priceText(intent.amountIrr)
                    }
                }

                // The order button needs both PAID and a non-null orderId, and it navigates to the
                // "orders/<id>" route.
                val orderId = autoPurchase?.orderId
                if (autoPurchase?.status == AutoPurchaseStatus.PAID && orderId != null) {
                    AppButton(
                        text = "\u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u0633\u0641\u0627\u0631\u0634",
                        onClick = { navController.navigate("orders/$orderId") },
                        size = ButtonSize.Lg,
                        fullWidth = true
                    )
                }
                // A failed purchase gets a large return button; a PAID purchase gets no return
                // button at all.
                if (autoPurchase?.status == AutoPurchaseStatus.FAILED && returnUrl != null) {
                    AppButton(
                        text = "\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u06af\u0641\u062a\u06af\u0648",
                        onClick = { onBack(returnUrl) },
                        size = ButtonSize.Lg,
                        fullWidth = true
                    )
                }
                // For any other status, including a missing autoPurchase, the return button uses
                // the Ghost style.
                if (autoPurchase?.status != AutoPurchaseStatus.FAILED &&
                    autoPurchase?.status != AutoPurchaseStatus.PAID &&
                    returnUrl != null
                ) {
                    AppButton(
                        text = "\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u06af\u0641\u062a\u06af\u0648",
                        onClick = { onBack(returnUrl) },
                        style = ButtonStyle.Ghost,
                        fullWidth = true
                    )
                }
                // The wallet button is drawn in every case of this view.
                AppButton(
                    text = "\u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u06a9\u06cc\u0641 \u067e\u0648\u0644",
                    onClick = { navController.navigate("wallet") },
                    style = ButtonStyle.Secondary,
                    fullWidth = true
                )
            }
        }

        // Plain success: the intent's context carries no directOfferId, so there is no purchase
        // outcome to show.
        if (status == TopupStatus.VERIFIED && !hasContextRef) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                statusIcon(palette.success) {
                    Icon(Icons.Default.Check, contentDescription = null, tint = palette.bg)
                }
                Text(
                    "\u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0627\u0631\u0698 \u0634\u062f",
                    style = TextStyles.titleStyle
                )
                priceText(intent.amountIrr, style = TextStyles.bodyStyle)
            }

            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                HeaderRow {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("\u0645\u0628\u0644\u063a \u0634\u0627\u0631\u0698", style = TextStyles.bodyStyle)
                        priceText(intent.amountIrr)
                    }
                }

                // contextActive is a nullable Boolean, and null is treated like false. Only an
                // explicit true, together with ids and a returnUrl, gives the info notice and the
                // return button.
                val contextActive = intent.contextActive
                if (hasIds && contextActive == true && returnUrl != null) {
                    Notice(
                        level = NoticeLevel.Info,
                        message = "\u0645\u0628\u0644\u063a \u0628\u0647 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0645\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f. \u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u0628\u0627\u06cc\u062f \u062e\u0648\u062f\u062a\u0627\u0646 \u062f\u0648\u0628\u0627\u0631\u0647 \u062f\u06a9\u0645\u0647\u0654 \u062b\u0628\u062a \u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u06cc\u0627 \u067e\u0631\u062f\u0627\u062e\u062a \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f\u061b \u0647\u06cc\u0686 \u0627\u0642\u062f\u0627\u0645\u06cc \u0628\u0647\u200c\u0635\u0648\u0631\u062a \u062e\u0648\u062f\u06a9\u0627\u0631 \u0627\u0646\u062c\u0627\u0645 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f."
                    )
                    AppButton(
                        text = "\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u0644\u0627\u06cc\u0648",
                        onClick = { onBack(returnUrl) },
                        size = ButtonSize.Lg,
                        fullWidth = true
                    )
                }
                // With ids but an inactive or unknown context, a warning is shown and no return
                // button is drawn, even when returnUrl is known.
                if (hasIds && contextActive != true) {
                    Notice(
                        level = NoticeLevel.Warning,
                        title = "\u062d\u0631\u0627\u062c \u06cc\u0627 \u0631\u0632\u0631\u0648 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f\u0647 \u0627\u0633\u062a",
                        message = "\u062d\u0631\u0627\u062c \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f\u0647 \u0627\u0633\u062a. \u0645\u0628\u0644\u063a \u0634\u0627\u0631\u0698 \u062f\u0631 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0645\u0627 \u0628\u0627\u0642\u06cc \u0645\u06cc\u200c\u0645\u0627\u0646\u062f."
                    )
                }
                // Without any ids, the plain return button appears whenever returnUrl exists.
                if (!hasIds && returnUrl != null) {
                    AppButton(
                        text = "\u0628\u0627\u0632\u06af\u0634\u062a",
                        onClick = { onBack(returnUrl) },
                        size = ButtonSize.Lg,
                        fullWidth = true
                    )
                }
                AppButton(
                    text = "\u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u06a9\u06cc\u0641 \u067e\u0648\u0644",
                    onClick = { navController.navigate("wallet") },
                    style = ButtonStyle.Secondary,
                    fullWidth = true
                )
            }
        }

        // The title text is chosen by whether the status is CANCELED or FAILED; the rest of the
        // view is the same for both.
        if (status == TopupStatus.FAILED || status == TopupStatus.CANCELED) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                statusIcon(palette.danger) {
                    Icon(Icons.Default.Close, contentDescription = null, tint = palette.bg)
                }
                Text(
                    if (status == TopupStatus.CANCELED) {
                        "\u067e\u0631\u062f\u0627\u062e\u062a \u0644\u063a\u0648 \u0634\u062f"
                    } else {
                        "\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f"
                    },
                    style = TextStyles.titleStyle
                )
                Text(
                    "\u0645\u0628\u0644\u063a\u06cc \u0628\u0647 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0645\u0627 \u0627\u0636\u0627\u0641\u0647 \u0646\u0634\u062f \u0648 \u0627\u0632 \u06a9\u0627\u0631\u062a \u0634\u0645\u0627 \u06a9\u0633\u0631 \u0646\u0634\u062f\u0647 \u06cc\u0627 \u062f\u0631 \u0635\u0648\u0631\u062a \u06a9\u0633\u0631\u060c \u062a\u0648\u0633\u0637 \u0628\u0627\u0646\u06a9 \u0628\u0631\u06af\u0634\u062a \u0645\u06cc\u200c\u062e\u0648\u0631\u062f.",
                    style = TextStyles.subtitleStyle.copy(color = palette.textSecondary, textAlign = TextAlign.Center)
                )
            }

            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The retry button is always drawn and passes returnUrl, which may be null.
                // paymentResult ignores that value and pops the back stack.
                AppButton(
                    text = "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647",
                    onClick = { onRetry(returnUrl) },
                    size = ButtonSize.Lg,
                    fullWidth = true
                )
                if (returnUrl != null) {
                    AppButton(
                        text = "\u0628\u0627\u0632\u06af\u0634\u062a",
                        onClick = { onBack(returnUrl) },
                        style = ButtonStyle.Ghost,
                        fullWidth = true
                    )
                }
            }
        }
    }
}

@Composable
fun paymentResult(
    nav: NavController,
    refId: String?,
) {
    val palette = appColors()
    // A null refId becomes an empty string, which skips the network call and selects the empty
    // state below.
    val trackId = refId.orEmpty()
    // Loading is started by the effect below, not by the holder itself.
    val intentState = rememberAsync(trackId, autoLoad = false) {
        // Returns null for an empty id instead of calling WalletApi.topupIntent.
        if (trackId.isEmpty()) null else WalletApi.topupIntent(trackId)
    }
    LaunchedEffect(trackId) {
        if (trackId.isNotEmpty()) {
            intentState.refresh(true)
        }
    }
    // Null until the first load finishes, and a null status keeps the polling loop off.
    val status = intentState.data?.status
    // Keeps refreshing while the gateway result is still pending.
    LaunchedEffect(status) {
        // The effect restarts only when status changes value; while it stays pending the loop keeps
        // refreshing. Leaving the screen cancels a pending delay.
        while (status != null && pendingStatuses.contains(status)) {
            // Example: an intent in GATEWAY_PENDING is reloaded about every 3 s. When a reload
            // brings VERIFIED, status changes, the old effect is cancelled and a new one starts,
            // whose loop condition is false at once.
            delay(3_000L)
            intentState.refresh(true)
        }
    }
    // Return targets are paths (with a leading slash); the route each one names is opened.
    val onBack: (String) -> Unit = { path -> nav.navigate(DeepLinkParser.returnTarget(path)) }

    Column(Modifier.fillMaxSize().background(palette.bg).systemBarsPadding()) {
        AppTopBar(title = "\u0646\u062a\u06cc\u062c\u0647\u0654 \u067e\u0631\u062f\u0627\u062e\u062a")
        val data = intentState.data
        val loadError = intentState.error
        // The branches are checked in order: an empty id wins, then Loading, then an error without
        // data. Data is shown even when the last reload failed.
        when {
            trackId.isEmpty() -> EmptyState(
                title = "\u0634\u0646\u0627\u0633\u0647\u0654 \u067e\u0631\u062f\u0627\u062e\u062a \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",
                action = {
                    AppButton(
                        text = "\u0628\u0627\u0632\u06af\u0634\u062a",
                        onClick = { nav.popBackStack() }
                    )
                }
            )
            // Because Loading is checked before data, the indicator takes the place of the status
            // view whenever the holder reports Loading.
            intentState.state is Loading -> LoadingIndicator()
            loadError != null && data == null -> ErrorState(
                error = loadError,
                onRetry = { intentState.refresh(true) }
            )
            // onRetry ignores the path it is given and pops the back stack.
            data != null -> topupStatus(
                intent = data,
                navController = nav,
                onBack = onBack,
                onRetry = { _ -> nav.popBackStack() }
            )
            else -> Unit
        }
    }
}

@Composable
fun walletTopup(
    nav: NavController,
    returnPath: String?
) {
    // The decoded path is normalised to exactly one leading slash, so "lives/7" and "//lives/7"
    // both give "/lives/7". A null result falls back to "/wallet". The result is passed to
    // TopupLazyColumnBuilder.
    val decoded = decodeReturnPath(returnPath)
    val target = decoded?.let { "/" + it.trimStart('/') } ?: "/wallet"
    val scope = rememberCoroutineScope()
    // The wallet's top-ups, newest first: its TOPUP transactions, a page at a time.
    val history = remember {
        // The cursor supplied by the list is forwarded unchanged, with the type set to
        // TransactionType.TOPUP.
        val loader: suspend (String?) -> Any? = { cursor -> walletTransactionsLoader2(cursor, mutableStateOf(TransactionType.TOPUP)) }
        // Built inside remember, so the list model is created once and survives recomposition,
        // using the scope that belongs to this screen.
        ListViewModel(scope, FlowInvokeLambda(mutableStateOf(loader)))
    }
    // Keyed on the remembered instance, so the first refresh runs once when the screen enters
    // composition and not on every recomposition.
    LaunchedEffect(history) { history.refresh() }
    // The form holds its own wallet, cards and flags; these stand for them in the list's builder.
    val flags = remember { List(5) { mutableStateOf(false) } }

    Column(Modifier.fillMaxSize().background(appColors().bg)) {
        AppTopBar(
            title = "\u0627\u0641\u0632\u0627\u06cc\u0634 \u0645\u0648\u062c\u0648\u062f\u06cc",
            onBack = { nav.popBackStack() }
        )
        // imePadding sits on the list so the keyboard does not cover the amount field. The form
        // (no onBack is passed, so it shows no cancel button and the top bar handles going back)
        // is the list's first item, the wallet's top-ups so far come under it.
        LazyColumn(
            Modifier.weight(1f).imePadding(),
            content = TopupLazyColumnBuilder(
                history, null, null, target, 0L, "", flags[0], flags[1], nav, flags[2], flags[3], flags[4],
            ),
        )
    }
}

/**
 * Shows topupScreen inside AppDialog only while visible is true. Hiding the dialog removes the
 * screen from composition, which drops its remembered amount, card and flags and cancels its
 * scope. onClose is both the dialog's dismiss handler and the form's onBack, so the cancel button
 * also closes the dialog. prefillMessage becomes the dialog title.
 */
@Composable
fun topupDialog(
    visible: Boolean,
    onClose: () -> Unit,
    navController: NavController,
    returnPath: String,
    initialMinTopup: Long? = null,
    context: TopupContext? = null,
    onAction: (@Composable () -> Unit)? = null,
    prefillMessage: String = "\u0627\u0641\u0632\u0627\u06cc\u0634 \u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u06cc\u0641 \u067e\u0648\u0644"
) {
    if (visible) {
        AppDialog(
            onDismiss = onClose,
            title = prefillMessage
        ) {
            topupScreen(
                navController = navController,
                returnPath = returnPath,
                modifier = Modifier,
                initialMinTopup = initialMinTopup,
                context = context,
                onAction = onAction,
                onBack = onClose
            )
        }
    }
}

/** [amount] (in tomans) with [content] beside it. */
@Composable
fun amountSlot(amount: Long, content: @Composable () -> Unit) {
    // priceText is called here by its full package name. The amount uses the title style, and
    // content follows after an 8 dp gap.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        app.ui.components.priceText(amount, style = TextStyles.titleStyle)
        content()
    }
}
