/*
 * Entry points for the direct-message routes and the conversation screen behind them. The four
 * route functions only pick a role and, for a conversation, read the id from the back-stack
 * arguments; a missing id becomes an empty string. ChatScreen gets a DmViewModel keyed by
 * conversation and feeds it resume events, socket events and read marking through effects. It
 * gathers every user action into one remembered ChatCallbacks, which conversationContent calls.
 * Two pieces of local state drive the overlays: a flag opens the payment-link sheet, and a
 * TopUpRequest opens the wallet top-up dialog.
 */
package app.messaging

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import app.shop.ui.OfferActionLambda
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.api.randomId
import app.deeplink.DeepLinkParser
import app.dispute.reactionHandler
import app.dispute.ui.AppScreensKt
import app.dispute.ui.conversationContent
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.BottomSheet
import app.ui.components.EmptyState
import app.ui.components.LoadingIndicator
import app.ui.components.NoticeLevel
import app.ui.auth.ResultMessage
import app.ui.components.SnackbarQueue
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.rememberHaptic
import app.ui.util.formatAmount
import app.ui.util.toEnglishDigits
import app.ui.widgets.ConfirmDialog
import kotlinx.coroutines.CoroutineScope
import app.shop.ui.ActionHandler2
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.ChatState
import shop.besarfeh.core.network.model.Product

/** Route `direct`: the buyer's DM inbox. */
@Composable
fun DirectInboxScreen(navController: NavController) = AppScreensKt.InboxRoute(navController, ChatState.BUYER)

/** Route `seller/direct`: the store's DM inbox. */
@Composable
fun SellerDirectInboxScreen(navController: NavController) = AppScreensKt.InboxRoute(navController, ChatState.SELLER)

/** Route `direct/{id}`: a conversation as the buyer. */
@Composable
fun DirectChatScreen(navController: NavController, entry: NavBackStackEntry) =
    ChatScreen(navController, entry.arguments?.getString("id").orEmpty(), ChatState.BUYER)

/** Route `seller/direct/{id}`: a conversation as the store. */
@Composable
fun SellerDirectChatScreen(navController: NavController, entry: NavBackStackEntry) =
    ChatScreen(navController, entry.arguments?.getString("id").orEmpty(), ChatState.SELLER)

/**
 * One conversation as [role]: loads it, keeps it current from the socket and on resume, marks it
 * read as messages arrive, and runs the actions of its messages and offer cards.
 */
@Composable
fun ChatScreen(navController: NavController, conversationId: String, role: ChatState) {
    // The key "dm-<id>" gives each conversation its own view model in the store, so another
    // conversation never reuses these messages. conversationId and role reach the factory only
    // when no view model with this key exists yet.
    val viewModel = viewModel(key = "dm-$conversationId") { DmViewModel(conversationId, role) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is added once per owner and view-model pair and removed on dispose, so a screen
    // that has left the composition no longer reacts to resume.
    DisposableEffect(lifecycleOwner, viewModel) {
        val onResume = ConversationActions(viewModel, 1)
        // Only ON_RESUME calls the kind-1 ConversationActions; all other lifecycle events pass
        // through without effect.
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) onResume.invoke() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Collects the shared live connection's events for as long as this view model stays in
    // composition. The collection is cancelled when the screen leaves or the view model changes.
    LaunchedEffect(viewModel) {
        val onEvent = ChatEventHandler(viewModel, 2)
        ApiClientProvider.liveConnection().events.collect { onEvent(it) }
    }
    val conversation = viewModel.conversationSummary.value
    val lastMessageId = viewModel.messagesState.value.lastOrNull()?.id
    // A missing summary counts as zero unread.
    val unread = conversation?.unreadCount ?: 0
    // Relaunched whenever a different message ends the list or the unread count changes. A null id
    // from an empty list is still a valid key.
    LaunchedEffect(lastMessageId, unread) {
        (ReplyCoroutine(viewModel, lastMessageId, unread, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    // The draft and the sheet flag are typed Any? because DraftInputHandler, ActionHandler2 and
    // OfferComposerSheet take MutableState<Any?>. They are read back through a cast to String and
    // a comparison with true.
    val draft = remember { mutableStateOf<Any?>("") }
    val offerSheet = remember { mutableStateOf<Any?>(false) }
    // A non-null request shows the top-up dialog. Both dialog exits set it back to null.
    val topUpAsk = remember { mutableStateOf<TopUpRequest?>(null) }
    val haptic = rememberHaptic()
    val uriHandler = LocalUriHandler.current
    // GetMultipleContents hands back the chosen uris, or an empty list when the picker is
    // cancelled. The list is passed to the kind-1 ChatEventHandler.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        ChatEventHandler(viewModel, 1).invoke(uris)
    }
    // Remembered per view model and nav controller, so the callbacks keep their identity across
    // recompositions. Values read inside them, such as viewModel.conversation or selectedOffer,
    // are read when the callback runs, not when it is built.
    val callbacks = remember(viewModel, navController) {
        val onText = DraftInputHandler(viewModel, draft, 1)
        val loadOlder = ConversationActions(viewModel, 2)
        val cancelReply = ConversationActions(viewModel, 0)
        val reply = ChatEventHandler(viewModel, 0)
        val openOrder = ConversationNavigator(navController, role, 1)
        ChatCallbacks(
            onBack = { navController.navigateUp() },
            onPeer = {
                val handle = viewModel.conversation?.peer?.handle
                if (role == ChatState.BUYER && handle != null) navController.navigate(DeepLinkParser.userRoute(handle))
            },
            onLoadOlder = { loadOlder.invoke() },
            onRetry = { viewModel.loadConversation(false) },
            onText = { onText(it) },
            onSend = { ActionHandler2(14, viewModel, draft).invoke() },
            onPick = { picker.launch("image/*") },
            onPay = { offer ->
                if (offer != null && viewModel.selectedOffer.value == null) {
                    // selectedOffer works as the pay lock. A second tap while a payment is in
                    // flight is ignored, and conversationContent marks this offer as paying
                    // through payingOfferId.
                    viewModel.selectedOffer.value = offer
                    // The key stays with the offer until the server answers, so a retry after a
                    // lost answer cannot pay twice.
                    val key = viewModel.cache.getOrPut(offer.id) { randomId() } as String
                    // Launched in the view model's scope, so the payment keeps running if the
                    // screen leaves composition.
                    viewModel.viewModelScope.launch {
                        // The job reports one of three outcomes. A paid order id queues a success
                        // snackbar whose action opens that order. A shortfall opens the top-up
                        // dialog for this offer. An incomplete profile is handed to ResultMessage
                        // together with this chat's route.
                        payDirectOfferJob(
                            viewModel, offer, key,
                            onPaid = { orderId ->
                                SnackbarQueue.enqueue(4000L, { openOrder(orderId) }, NoticeLevel.Success, "پرداخت انجام شد.", "مشاهده\u0654 سفارش")
                            },
                            onInsufficientFunds = { shortfall -> topUpAsk.value = TopUpRequest(offer.id, shortfall) },
                            onProfileIncomplete = ResultMessage(navController, chatRoute(role, conversationId), 1),
                        )
                    }
                }
            },
            onCancelOffer = { _, offer -> if (offer != null) OfferActionLambda(viewModel, 3).invoke(offer, {}) },
            onOpenOrder = { openOrder(it) },
            onOpenProduct = { navController.navigate(DeepLinkParser.productRoute(it)) },
            onViewImage = { uriHandler.openUri(it) },
            onCreateOffer = { offerSheet.value = true },
            onReply = { message -> if (message != null) reply(message) },
            onCancelReply = { cancelReply.invoke() },
            onReact = reactionHandler(haptic, viewModel),
        )
    }

    // A column holding the top bar, and under it the conversation in all the remaining height.
    Column(Modifier.fillMaxSize().background(appColors().bg)) {
        // The subtitle shows the typing text only while flagged is set. The title is tappable only
        // for a buyer whose peer has a handle, which is the same check onPeer makes before
        // navigating.
        ChatTopBar(
            title = conversation?.peer?.name.orEmpty(),
            subtitle = if (viewModel.flagged.value) "در حال نوشتن…" else null,
            onBack = callbacks.onBack,
            onTitle = if (role == ChatState.BUYER && conversation?.peer?.handle != null) callbacks.onPeer else null,
        )
        Box(Modifier.weight(1f)) {
            // Every list value is read from view-model state here, so a change to any of them
            // recomposes the content. The reply target comes from lastMessage.
            conversationContent(
                role = role,
                conversation = conversation,
                messages = viewModel.messagesState.value,
                isLoading = viewModel.loading.value,
                isLoadingOlder = viewModel.loadingOlder.value,
                error = viewModel.error.value as Throwable?,
                hasMore = viewModel.hasMore.value,
                sendingCount = viewModel.retryCounter.intValue,
                pendingImages = viewModel.attachments.value,
                payingOfferId = viewModel.selectedOffer.value?.id,
                cancelingOfferId = viewModel.pendingOffer.value?.id,
                draft = draft.value as String,
                callbacks = callbacks,
                replyTo = viewModel.lastMessage.value,
                peerTyping = viewModel.flagged.value,
            )
        }
    }

    // The sheet is composed only while the flag is true. Closing it removes the sheet and all of
    // its remembered state, so each new opening starts a fresh form and loads the products again.
    if (offerSheet.value == true) {
        OfferComposerSheet(viewModel, conversation?.peer?.id, offerSheet)
    }
    // The message names the missing amount only when the request carries a shortfall. Confirming
    // clears the request, then opens the wallet top-up with this chat's route, URI-encoded, as the
    // return target.
    topUpAsk.value?.let { ask ->
        ConfirmDialog(
            title = "موجودی کیف پول کافی نیست",
            confirmText = "افزایش موجودی",
            onConfirm = {
                topUpAsk.value = null
                navController.navigate("wallet/topup?return=" + Uri.encode(chatRoute(role, conversationId)))
            },
            onDismiss = { topUpAsk.value = null },
            message = if (ask.shortfall != null) "برای پرداخت این لینک " + formatAmount(ask.shortfall, true) + " دیگر لازم است." else null,
        )
    }
}

/**
 * For example, a seller with id 42 gets "seller/direct/42", while the buyer's route comes from
 * DeepLinkParser. The same route serves as the top-up return target and is handed to
 * ResultMessage.
 */
private fun chatRoute(role: ChatState, conversationId: String) =
    if (role == ChatState.SELLER) "seller/direct/$conversationId" else DeepLinkParser.conversationRoute(conversationId)

/**
 * A 56dp bar with the back button, then the title and an optional subtitle across the rest of the
 * width. A 1dp separator follows as the next child of the caller's layout.
 */
@Composable
private fun ChatTopBar(title: String, subtitle: String?, onBack: () -> Unit, onTitle: (() -> Unit)?) {
    val theme = appColors()
    Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "بازگشت", tint = theme.text) }
        // The clickable modifier is added only when onTitle is given, so a title with no action
        // gets neither a click nor a ripple.
        Column(if (onTitle != null) Modifier.weight(1f).clickable(onClick = onTitle) else Modifier.weight(1f)) {
            // Limited to one line and cut with an ellipsis.
            Text(title, style = TextStyles.titleStyle, color = theme.text, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (subtitle != null) Text(subtitle, style = TextStyles.captionStyle, color = theme.accent)
        }
    }
    Box(Modifier.fillMaxWidth().height(1.dp).background(theme.separator))
}

/**
 * The seller's payment-link form: one of the store's ACTIVE products, a quantity and a unit price
 * in tomans (the product's reference price to start with). Sending closes the sheet and reloads
 * the conversation.
 */
@Composable
private fun OfferComposerSheet(viewModel: DmViewModel, buyerId: String?, visible: MutableState<Any?>) {
    // All form state lives in this sheet's composition and starts over each time the sheet opens.
    val products = remember { mutableStateOf<List<Product>>(emptyList()) }
    // An empty id matches no product, so the button stays disabled until a row is tapped.
    val selectedId = remember { mutableStateOf("") }
    val quantity = remember { mutableStateOf(1) }
    // Held in the unit of referencePriceIrr, which is ten times the toman value the field shows.
    // Null means no valid price has been typed.
    val price = remember { mutableStateOf<Long?>(null) }
    val loadingProducts = remember { mutableStateOf(true) }
    val sending = remember { mutableStateOf(false) }
    val scope = viewModel.viewModelScope
    // Runs once per opening. LoadProductsLambda is handed the states it fills, including the
    // loading flag that the when below checks first.
    LaunchedEffect(Unit) {
        LoadProductsLambda(products, "", selectedId, quantity, price, loadingProducts).invoke()
    }
    BottomSheet({ visible.value = false }, null, "ارسال لینک پرداخت", true) {
        // Loading is checked before emptiness, so the empty notice never shows while products are
        // still being fetched.
        when {
            loadingProducts.value -> LoadingIndicator()
            products.value.isEmpty() -> EmptyState("محصول فعالی ندارید", message = "برای ارسال لینک پرداخت، ابتدا یک محصول فعال کنید.")
            else -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                for (product in products.value) {
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            // Choosing a product also replaces the price with its reference price,
                            // discarding any price typed earlier.
                            selectedId.value = product.id
                            price.value = product.referencePriceIrr
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null, so the row's clickable handles selection and the whole
                        // row responds.
                        RadioButton(selected = selectedId.value == product.id, onClick = null)
                        Text(product.title, style = TextStyles.bodyStyle, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A quantity of 0 shows as an empty field. Clearing the text stores 0 through
                    // ifEmpty, which disables the button. Text that does not parse as an Int
                    // leaves the quantity unchanged; for example, "12" stores 12.
                    AppTextField(
                        value = quantity.value.takeIf { it > 0 }?.toString().orEmpty(),
                        onValueChange = { text -> toEnglishDigits(text).ifEmpty { "0" }.toIntOrNull()?.let { quantity.value = it } },
                        modifier = Modifier.width(96.dp),
                        label = "تعداد",
                        keyboardType = KeyboardType.Number,
                    )
                    // The field shows tomans by integer division and stores ten times what is
                    // typed. Typing 250 stores 2500, and a reference price of 2505 shows as 250
                    // because the remainder is dropped. Empty or unparseable text sets null, which
                    // disables the button.
                    AppTextField(
                        value = price.value?.let { (it / 10).toString() }.orEmpty(),
                        onValueChange = { text -> price.value = toEnglishDigits(text).toLongOrNull()?.times(10) },
                        modifier = Modifier.weight(1f),
                        label = "قیمت واحد (تومان)",
                        keyboardType = KeyboardType.Number,
                    )
                }
                // Looked up again on each composition from the selected id.
                val product = products.value.firstOrNull { it.id == selectedId.value }
                val unitPrice = price.value
                AppButton(
                    "ارسال لینک پرداخت",
                    onClick = {
                        if (product != null && unitPrice != null && !sending.value) {
                            // sending is set before the launch, so a quick second tap finds it
                            // true and starts nothing. The button also shows its loading state
                            // from it.
                            sending.value = true
                            val onCreated = DraftInputHandler(viewModel, visible, 0)
                            // Launched in the view model's scope, so creating the offer is not
                            // cancelled when the sheet leaves composition.
                            scope.launch {
                                CreateOfferLambda({ onCreated(it) }, viewModel.conversationId, product, unitPrice, quantity, sending).invoke()
                            }
                        }
                    },
                    fullWidth = true,
                    loading = sending.value,
                    enabled = product != null && unitPrice != null && unitPrice > 0 && quantity.value > 0,
                )
            }
        }
    }
}
