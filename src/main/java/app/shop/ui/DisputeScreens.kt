/*
 * Renders the detail screen of one dispute in Compose. It loads the dispute through
 * DisputeRepository, shows its content and message thread in one lazy list and, when the server
 * allows it, adds a composer for text and image attachments. Messages are drawn by MessageItem and
 * proposals by ProposalStatusCard. Every network action goes through sendOnce, which uses one
 * MutableState<Boolean> flag per action to ignore repeat taps and can fetch the dispute again
 * afterwards. Composer state (draft text, uploaded attachments, uploads in flight) lives in
 * DisputeDetailScreen and is cleared only after a send succeeds, and two maps at the end give
 * display labels for dispute types and resolution statuses.
 */
@file:JvmName("DisputeScreens")

package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.Attachment
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.Message
import shop.besarfeh.core.network.model.Proposal
import shop.besarfeh.core.network.model.DisputeType
import shop.besarfeh.core.network.model.ActorRole
import shop.besarfeh.core.network.model.AttachmentType
import app.ui.components.StatusLabel
import shop.besarfeh.core.network.model.DisputeAction
import shop.besarfeh.core.network.model.DisputeStatus
import app.api.DisputeRepository
import app.api.LoadingState as Loading
import app.ui.components.ThemeAccess
import app.ui.components.TextStyles
import app.ui.components.AppShapes
import app.ui.components.EmptyStateLambdas
import app.dispute.ui.ConfirmationDialog
import app.ui.components.ErrorState
import app.ui.common.AppTopBar
import app.ui.components.SkeletonBox
import app.ui.widgets.ToolbarIconButton
import app.ui.util.toPersianDigits
import app.ui.widgets.rememberImagePicker
import app.ui.widgets.rememberLoadingState
import app.ui.util.TimeFormatter
import app.ui.components.appColors
import app.ui.components.SnackbarQueue

/**
 * Draws one message in one of two ways. Notices are centred across the full width and show no
 * sender line, attachments or timestamp. Every other message is a bubble at most 280 dp wide,
 * whose colour, tail corner and alignment all follow m.isMine.
 */
@Composable
fun MessageItem(m: Message) {
    val palette = appColors()
    val uriHandler = LocalUriHandler.current
    val role = m.senderRole
    // Roles with ordinal 2 and 3 are shown as centred notices, all others as chat bubbles.
    when (role.ordinal) {
        // Ordinal-2 senders get a fixed text prefix before the body and accent colours, while
        // ordinal-3 senders below show the bare body in secondary colours.
        2 -> {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "پشتیبانی: ${m.body}",
                    modifier = Modifier
                        .clip(AppShapes.medium)
                        .background(palette.accentSoft)
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    style = TextStyles.subtitleStyle.copy(color = palette.accent, textAlign = TextAlign.Center)
                )
            }
        }
        3 -> {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    m.body,
                    modifier = Modifier
                        .clip(AppShapes.medium)
                        .background(palette.bgSecondary)
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    style = TextStyles.subtitleStyle.copy(color = palette.textSecondary, textAlign = TextAlign.Center)
                )
            }
        }
        else -> {
            // Own bubbles sit at the start edge with the accent background and white text. Their 4
            // dp bottom corner is on that same start side, so the tail points toward the edge the
            // bubble is aligned to, and the reverse holds for other senders.
            val mine = m.isMine
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = if (mine) Alignment.Start else Alignment.End
            ) {
                Column(
                    modifier = Modifier
                        .widthIn(max = 280.dp)
                        .clip(
                            RoundedCornerShape(
                                topStart = 18.dp,
                                topEnd = 18.dp,
                                bottomEnd = if (mine) 18.dp else 4.dp,
                                bottomStart = if (mine) 4.dp else 18.dp
                            )
                        )
                        .background(if (mine) palette.accent else palette.bgSecondary)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    val contentColor = if (mine) Color.White else palette.text
                    if (!mine) {
                        // Only other people's bubbles name the sender. Any role in this branch
                        // other than SELLER gets the buyer label.
                        val roleLabel = if (role == ActorRole.SELLER) "فروشنده" else "خریدار"
                        Text(
                            "${m.senderName} (${roleLabel})",
                            style = TextStyles.labelStyle.copy(color = contentColor)
                        )
                    }
                    // An empty body is skipped, so a message with only attachments has no blank
                    // text line.
                    if (m.body.isNotEmpty()) {
                        Text(m.body, style = TextStyles.bodyStyle.copy(color = contentColor))
                    }
                    // Image attachments become 180 dp cropped thumbnails and all other kinds
                    // become underlined link text. Tapping either one hands the attachment URL to
                    // the platform URI handler.
                    m.attachments.forEach { a ->
                        if (a.kind == AttachmentType.IMAGE) {
                            AsyncImage(
                                model = a.url,
                                contentDescription = "تصویر پیوست",
                                modifier = Modifier
                                    .padding(top = 4.dp)
                                    .size(180.dp)
                                    .clip(AppShapes.medium)
                                    .clickable(role = Role.Button) { uriHandler.openUri(a.url) },
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            Text(
                                "پیوست",
                                modifier = Modifier.clickable(role = Role.Button) { uriHandler.openUri(a.url) },
                                style = TextStyles.subtitleStyle.copy(
                                    color = contentColor,
                                    textDecoration = TextDecoration.Underline
                                )
                            )
                        }
                    }
                    // The read marker is added to the timestamp only for own messages whose readAt
                    // is set.
                    Text(
                        TimeFormatter.format(m.createdAt) + if (mine && m.readAt != null) " · خوانده شد" else "",
                        style = TextStyles.captionStyle.copy(color = contentColor.copy(alpha = 0.75f))
                    )
                }
            }
        }
    }
}

/**
 * The dispute is remembered per disputeId and refreshed whenever the id changes. The screen shows
 * a skeleton while loading, an error with retry when no data arrived, and otherwise a top bar, the
 * scrolling content and a composer or notice at the bottom. Composer and dialog state are
 * remembered here, so they survive recomposition while the loaded data changes underneath.
 */
@Composable
fun DisputeDetailScreen(nav: NavController, disputeId: String) {
    val palette = appColors()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    val state = rememberLoadingState(disputeId) { DisputeRepository.getDispute(disputeId) }
    LaunchedEffect(disputeId) { state.refresh(false) }
    // The dispute (its proposals and messages) loads again when the live connection comes back.
    LaunchedEffect(state) { ProposalsCollectorCoroutine(state)(this) }
    val listState = rememberLazyListState()
    // pending holds attachments that have already uploaded, and uploadingCount counts uploads
    // still running. Together they enforce the six-image cap and block sending while any upload is
    // in flight.
    var input by remember { mutableStateOf("") }
    var pending by remember { mutableStateOf(emptyList<Attachment>()) }
    var uploadingCount by remember { mutableStateOf(0) }
    // These are kept as MutableState objects rather than delegated vars because sendOnce receives
    // the state itself, so it can set and clear it.
    val sending = remember { mutableStateOf(false) }
    val escalating = remember { mutableStateOf(false) }
    val showEscalate = remember { mutableStateOf(false) }
    // The shipment fields and the escalate flag live at screen level and are handed to
    // DisputeDetailContent2, so their values do not depend on which lazy items are composed.
    val shipmentCarrier = remember { mutableStateOf("") }
    val shipmentTracking = remember { mutableStateOf("") }

    val detail = state.data
    val messageCount = detail?.messages?.size ?: 0
    // Keeps the newest message in view as the thread grows.
    LaunchedEffect(messageCount) {
        if (messageCount > 0) listState.animateScrollToItem(messageCount)
    }
    // Only as many picked images are kept as there are free slots out of six, counting both
    // finished and running uploads. For example, with 2 pending, 1 uploading and 5 picked, 6 − 2 −
    // 1 = 3 are taken, and a negative result is clamped to 0. The count is raised before the
    // coroutine starts, so a second pick made at once already sees those slots taken.
    val pickImages = rememberImagePicker(
        onPicked = { picked ->
            val uris = picked.take((6 - pending.size - uploadingCount).coerceAtLeast(0))
            uploadingCount += uris.size
            scope.launch {
                // Uploads run one after another in a single coroutine. A failed upload is dropped
                // without notice, but the count still goes down, so it returns to zero once every
                // picked image has been tried.
                uris.forEach { uri ->
                    runCatching { DisputeRepository.uploadImage(context, uri) }
                        .onSuccess { pending = pending + it }
                    uploadingCount -= 1
                }
            }
        },
        maxCount = 6
    )

    Column(modifier = Modifier.fillMaxSize().background(palette.bg)) {
        // The loading state takes priority, so the skeleton replaces the screen during any reload,
        // even when earlier data exists.
        if (state.state is Loading) {
            AppTopBar(title = "پرونده", onBack = { nav.popBackStack() })
            Column(modifier = Modifier.padding(16.dp)) {
                SkeletonBox(height = 100.dp, shape = AppShapes.medium)
            }
        } else if (detail == null) {
            AppTopBar(title = "پرونده", onBack = { nav.popBackStack() })
            ErrorState(error = state.error, onRetry = { state.refresh(false) })
        } else {
            val statusLabel = EmptyStateLambdas.getDisputeStatuses()[detail.status] as StatusLabel?
            val actions = detail.allowedActions
            // Responding needs either the accept or the reject action. Marking shipped is also
            // offered once a return shipment exists, even when the action is no longer allowed.
            val canRespond = DisputeAction.ACCEPT_PROPOSAL in actions || DisputeAction.REJECT_PROPOSAL in actions
            val canMarkShipped = DisputeAction.MARK_RETURN_SHIPPED in actions || detail.returnShipment != null
            // The leading Unicode left-to-right mark keeps the dispute code in left-to-right order
            // inside the right-to-left layout.
            AppTopBar(title = "\u200e" + detail.code, onBack = { nav.popBackStack() })
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                state = listState
            ) {
                // DisputeDetailContent2 returns an extension on the list scope, which is called
                // here with this LazyColumn's scope so it can add its items.
                DisputeDetailContent2(
                    detail,
                    canMarkShipped,
                    palette,
                    nav,
                    statusLabel,
                    uriHandler,
                    canRespond,
                    scope,
                    state,
                    disputeId,
                    escalating,
                    shipmentCarrier,
                    shipmentTracking,
                    showEscalate
                )(this)
            }
            // The composer appears only when the server lists SEND_MESSAGE among the allowed
            // actions.
            if (DisputeAction.SEND_MESSAGE in actions) {
                val border = palette.separator
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(palette.bg)
                        .drawBehind {
                            // Draws a one-line separator along the top edge of the composer, from
                            // x = 0 to the full width.
                            drawLine(border, Offset.Zero, Offset(size.width, 0f))
                        }
                        .navigationBarsPadding()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    if (pending.isNotEmpty() || uploadingCount > 0) {
                        Row(
                            modifier = Modifier.padding(bottom = 6.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Tapping a thumbnail removes that attachment from pending, so it is
                            // not sent.
                            pending.forEach { attachment ->
                                AsyncImage(
                                    model = attachment.url,
                                    contentDescription = "حذف پیوست",
                                    modifier = Modifier
                                        .size(44.dp)
                                        .clip(AppShapes.small)
                                        .clickable(role = Role.Button) { pending = pending - attachment },
                                    contentScale = ContentScale.Crop
                                )
                            }
                            // The in-flight count is shown with Persian digits.
                            if (uploadingCount > 0) {
                                InfoText("در حال بارگذاری " + toPersianDigits(uploadingCount) + " تصویر…")
                            }
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        ToolbarIconButton(contentDescription = "افزودن تصویر", onClick = pickImages) {
                            Icon(Icons.Outlined.Image, contentDescription = null)
                        }
                        // The voice-message button is shown disabled and does nothing when tapped.
                        ToolbarIconButton(
                            contentDescription = "پیام صوتی (به\u200cزودی)",
                            onClick = {},
                            enabled = false
                        ) {
                            Icon(Icons.Outlined.Mic, contentDescription = null)
                        }
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .heightIn(min = 40.dp)
                                .clip(RoundedCornerShape(20.dp))
                                .background(palette.bg)
                                .border(1.dp, border, RoundedCornerShape(20.dp))
                                .padding(horizontal = 14.dp, vertical = 10.dp)
                        ) {
                            // The field grows to at most four lines, and the placeholder shows
                            // only while the draft is empty.
                            BasicTextField(
                                value = input,
                                onValueChange = { input = it },
                                modifier = Modifier.fillMaxWidth(),
                                textStyle = TextStyles.bodyStyle.copy(color = palette.text),
                                maxLines = 4,
                                cursorBrush = SolidColor(palette.text),
                                decorationBox = { innerTextField ->
                                    if (input.isEmpty()) {
                                        Text("پیام…", style = TextStyles.bodyStyle.copy(color = palette.textSecondary))
                                    }
                                    innerTextField()
                                }
                            )
                        }
                        // Sending needs an idle composer, no uploads in flight and some text or attachment.
                        val canSend = !sending.value && uploadingCount == 0 &&
                            (input.isNotBlank() || pending.isNotEmpty())
                        ToolbarIconButton(
                            contentDescription = "ارسال",
                            onClick = {
                                if (canSend) {
                                    // The text and files are captured when Send is tapped, so the
                                    // request carries exactly what was shown. The draft is cleared
                                    // in onDone, which runs only on success, so a failed send
                                    // keeps the draft.
                                    val text = input
                                    val files = pending
                                    sendOnce(
                                        scope,
                                        sending,
                                        state,
                                        { DisputeRepository.sendMessage(disputeId, text, files) },
                                        null,
                                        reload = true,
                                        onDone = {
                                            input = ""
                                            pending = emptyList()
                                        }
                                    )
                                }
                            },
                            enabled = canSend
                        ) {
                            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
                        }
                    }
                }
            } else {
                // Without SEND_MESSAGE, a notice replaces the composer, and its wording depends on
                // whether the dispute is RESOLVED.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    InfoText(
                        if (detail.status == DisputeStatus.RESOLVED) {
                            "این پرونده بسته شده و پیام جدیدی پذیرفته نمی\u200cشود."
                        } else {
                            "ارسال پیام در حال حاضر ممکن نیست."
                        },
                        Modifier.alpha(1f)
                    )
                }
            }
            // The escalating flag shows loading in the dialog and lets sendOnce ignore repeat
            // confirms. The dialog closes on success or on dismiss, and this call does not reload
            // the dispute.
            if (showEscalate.value) {
                ConfirmationDialog(
                    title = "پرونده به پشتیبانی ارجاع شود؟",
                    confirmLabel = "ارجاع به پشتیبانی",
                    onConfirm = {
                        sendOnce(
                            scope,
                            escalating,
                            state,
                            { escalateDispute(disputeId) },
                            null,
                            onDone = { showEscalate.value = false }
                        )
                    },
                    onDismiss = { showEscalate.value = false },
                    description = "کارشناس پشتیبانی پرونده را بررسی می\u200cکند. پرداخت به فروشنده تا پایان بررسی متوقف می\u200cماند.",
                    destructive = false,
                    loading = escalating.value
                )
            }
        }
    }
}

/**
 * The caller's flag is set before the coroutine starts and cleared when it ends. A non-null
 * [message] shows once the action succeeds. State is fetched again only when a caller passes
 * reload = true, which defaults to false.
 */
@JvmOverloads
fun sendOnce(
    scope: CoroutineScope,
    active: MutableState<Boolean>,
    state: AsyncStateHolder<*>,
    action: suspend () -> Unit,
    message: String?,
    reload: Boolean = false,
    onDone: () -> Unit = {}
) {
    // An action already running for this flag makes further calls return at once, so double taps
    // send one request.
    if (active.value) return
    // The flag is set synchronously before launching, so a second call in the same frame already
    // sees it set.
    active.value = true
    scope.launch {
        // Any exception from the action ends the call with no onDone, message or reload.
        runCatching { action() }
            .onSuccess {
                onDone()
                message?.let { SnackbarQueue.showSuccess(it) }
                // The refresh runs after onDone, so screen state such as the cleared draft is
                // updated before new data arrives.
                if (reload) state.refresh(true)
            }
        // The flag is cleared after both success and failure, so the action becomes available
        // again.
        active.value = false
    }
}

/**
 * Maps the proposal status ordinal to a display label and draws ProposalCard inside a HeaderRow.
 * mine, isResponder and both callbacks are passed through unchanged.
 */
@Composable
fun ProposalStatusCard(
    proposal: Proposal,
    mine: Boolean,
    isResponder: Boolean,
    onAccept: () -> Unit,
    onReject: () -> Unit
) {
    val palette = appColors()
    // Ordinals 0 to 3 map to fixed labels, for example ordinal 1 gives the accepted label. Any
    // other ordinal throws NoWhenBranchMatchedException.
    val status = when (proposal.status.ordinal) {
        0 -> "در انتظار پاسخ شما"
        1 -> "پذیرفته شد"
        2 -> "رد شد"
        3 -> "جایگزین شد"
        else -> throw NoWhenBranchMatchedException()
    }
    HeaderRow {
        ProposalCard(proposal, mine, status, onAccept, isResponder, onReject)
    }
}

/**
 * Display labels for the dispute types. Looking up a type that is not listed returns null.
 */
val proposalActionLabels: Map<DisputeType, String> = mapOf(
    DisputeType.EXPLANATION to "توضیح فروشنده",
    DisputeType.RETURN_FULL_REFUND to "مرجوع کردن کالا و بازپرداخت کامل",
    DisputeType.PARTIAL_REFUND to "بازپرداخت بخشی از مبلغ",
    DisputeType.REPLACEMENT to "ارسال کالای جایگزین"
)

/**
 * Display labels for the resolution statuses. Statuses that are not listed return null on lookup.
 */
val disputeResolutionLabels: Map<DisputeStatus, String> = mapOf(
    DisputeStatus.RESOLVED_NO_REFUND to "پرونده بدون بازپرداخت بسته شد",
    DisputeStatus.FULL_REFUND to "بازپرداخت کامل",
    DisputeStatus.PARTIAL_REFUND to "بازپرداخت بخشی",
    DisputeStatus.REPLACEMENT to "ارسال کالای جایگزین"
)
