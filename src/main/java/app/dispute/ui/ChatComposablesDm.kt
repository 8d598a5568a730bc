/*
 * Builds a direct conversation screen and the platform's dispute review. conversationContent feeds
 * the messages, uploading images, sending count, typing flag and peer read time to chatTimeline,
 * which returns the rows oldest first. It reverses them for a bottom-anchored LazyColumn and hands
 * them to MessageListBuilder, which renders each message through messageItem. Two pieces of state
 * are shared with the rows: optionsState, which a row sets to open the action sheet, and jumpTo,
 * which a row sets to scroll to a quoted message. showDisputeDetail lists one dispute and, while
 * it is in platform review, embeds a DecisionForm whose remembered states are keyed by the dispute
 * id.
 */
@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.dispute.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Sell
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.messaging.ChatCallbacks
import app.messaging.ChatItem
import app.messaging.ConditionalInvokeCoroutine
import app.messaging.DateSeparatorKey
import app.messaging.DelayedCallCoroutine
import app.messaging.DirectOfferCard
import app.messaging.MessageActions
import app.messaging.MessageActionsSheet
import app.messaging.MessageItem
import app.messaging.MessageListBuilder
import app.messaging.DmMessageRenderer
import androidx.compose.runtime.currentComposer
import shop.besarfeh.core.network.model.DmReplyTo
import app.messaging.MessageOptionsButton
import app.messaging.PendingImage
import app.messaging.PendingMsg
import app.messaging.ProductCardItem
import app.messaging.ReactionSummary
import app.messaging.ReplyPreview
import app.messaging.RetryCheckCoroutine
import app.messaging.SeenMark
import app.messaging.SendingMark
import app.messaging.SwipeableMessage
import app.messaging.SysMsg
import app.messaging.TypingIndicator
import app.messaging.TypingMark
import app.ui.components.AccessibleIconButton
import app.ui.components.AppShapes
import app.ui.components.ErrorState
import app.ui.components.LoadingIndicator
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.TimeFormatter
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.ChatState
import shop.besarfeh.core.network.model.ConversationSummary
import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.AdminDecisionBody
import shop.besarfeh.core.network.model.DecisionOutcome
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.DisputeStatus
import shop.besarfeh.core.network.model.Media
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import app.dispute.DisputeActionSection
import app.ui.util.runContent
import app.dispute.decisionLabels
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.ButtonStyle
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.statusBadge
import app.ui.util.formatAmount
import app.ui.util.toEnglishDigits
import app.ui.util.toPersianDigits

/**
 * The body of a conversation: its timeline (newest at the bottom; older pages load on reaching the
 * top) and the input bar. [payingOfferId] and [cancelingOfferId] mark the offer card whose payment
 * or cancellation is running; [replyTo] is the message the next text answers.
 */
@Composable
fun conversationContent(
    role: ChatState,
    conversation: ConversationSummary?,
    messages: List<DmMessage>,
    isLoading: Boolean,
    isLoadingOlder: Boolean,
    error: Throwable?,
    hasMore: Boolean,
    sendingCount: Int,
    pendingImages: List<PendingImage>,
    payingOfferId: String?,
    cancelingOfferId: String?,
    draft: String,
    callbacks: ChatCallbacks,
    replyTo: DmMessage?,
    peerTyping: Boolean,
) {
    // With no conversation there is nothing to lay out. An error shows only when loading has
    // stopped, so during a retry the spinner replaces the old error.
    if (conversation == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (error != null && !isLoading) ErrorState(error, callbacks.onRetry) else LoadingIndicator()
        }
        return
    }
    val peerName = conversation.peer.name
    // chatTimeline returns the rows oldest first, and asReversed gives a reversed view so that
    // index 0 is the newest row, which matches reverseLayout. It is recomputed only when one of
    // these five keys changes.
    val timeline = remember(messages, pendingImages, sendingCount, peerTyping, conversation.peerLastReadAt) {
        chatTimeline(messages, pendingImages, sendingCount, peerTyping, conversation.peerLastReadAt).asReversed()
    }
    // The MutableState object itself is kept so it can be handed to MessageListBuilder; a row that
    // sets it fills optionsFor, which opens the action sheet below.
    val optionsState = remember { mutableStateOf<Any?>(null) }
    var optionsFor by optionsState
    // Holds the key of a row to scroll to. A row sets it through the callback given to
    // MessageListBuilder, and the effect below sets it back to null.
    var jumpTo by remember { mutableStateOf<String?>(null) }
    val listState = rememberLazyListState()
    // Newest first in a reversed list: index 0 sits at the bottom.
    val atTop = remember(timeline.size) { derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == timeline.size - 1 } }
    // Restarts whenever atTop flips or the timeline changes size, so the check runs again after
    // each older page is added.
    LaunchedEffect(atTop.value, timeline.size) {
        (ConditionalInvokeCoroutine(callbacks, atTop, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    // Keyed on the newest message's id, so it reruns when a message arrives at the end but not
    // when older messages are put in front of it.
    LaunchedEffect(messages.lastOrNull()?.id) {
        RetryCheckCoroutine(listState).invoke(this)
    }
    LaunchedEffect(jumpTo) {
        // Searches the reversed timeline, so the index matches the list's own indexes; an unknown
        // or null key gives -1 and nothing scrolls.
        val index = timeline.indexOfFirst { it.key == jumpTo }
        if (index >= 0) DelayedCallCoroutine(index, listState).invoke(this)
        // Resetting the key lets a second tap on the same quote change jumpTo again and restart
        // this effect.
        jumpTo = null
    }
    // imePadding lifts both the list and the input bar above the on-screen keyboard.
    Column(Modifier.fillMaxSize().imePadding()) {
        val rows = MessageListBuilder(timeline, isLoadingOlder, appColors(), role, peerName, callbacks, payingOfferId, cancelingOfferId, { jumpTo = it }, optionsState)
        // weight(1f) gives the list all the height the input bar leaves, which keeps the bar
        // pinned at the bottom.
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), state = listState, reverseLayout = true) { rows(this) }
        ChatInputBar(role, draft, replyTo, peerName, callbacks)
    }
    (optionsFor as DmMessage?)?.let { message ->
        MessageActionsSheet(
            message = message,
            onDismiss = { optionsFor = null },
            onReact = { emoji -> callbacks.onReact(message, emoji, false) },
            onReply = { callbacks.onReply(message) },
        )
    }
}

/**
 * One message: its reply quote, then its offer card, product card, images or text, with its
 * reactions; swiping replies, a long press or the options button opens its options, a double tap
 * sends a heart.
 */
@Composable
fun messageItem(
    item: MessageItem,
    role: ChatState,
    peerName: String,
    callbacks: ChatCallbacks,
    payingOfferId: String?,
    cancelingOfferId: String?,
    onOptions: (DmMessage) -> Unit,
    onJumpTo: (String) -> Unit,
) {
    val message = item.message
    val mine = message.fromMe
    val theme = appColors()
    // Remembered per callbacks and message, so recompositions reuse the same action object for the
    // heart.
    val love = remember(callbacks, message) { MessageActions(callbacks, message, 2) }
    // The first message of a run gets 6dp of vertical padding instead of 2dp, which sets runs of
    // one sender apart.
    SwipeableMessage(
        mine = mine,
        onReply = { callbacks.onReply(message) },
        onMenu = { onOptions(message) },
        onLove = { love.invoke() },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = if (item.first) 6.dp else 2.dp),
    ) {
        // Leaves 12dp under the rendered message only when it has reactions; without reactions
        // there is no extra space.
        Box(Modifier.padding(bottom = if (message.reactions.isEmpty()) 0.dp else 12.dp)) {
            // DmMessageRenderer returns a composable function, which is called here with the
            // current composer and 0 change flags. Null offer ids become empty strings, and a tap
            // on a reply quote jumps to the id of the quoted message.
            DmMessageRenderer(
                message, { onOptions(message) }, peerName, { reply -> (reply as DmReplyTo?)?.let { onJumpTo(it.id) } },
                message.offer, role, payingOfferId.orEmpty(), cancelingOfferId.orEmpty(), callbacks, message.product, theme,
            )(currentComposer, 0)
        }
    }
}

/**
 * The timeline rows of a conversation, oldest first: a date line when the day changes, the
 * messages (the first of a run of one sender marked), the images still uploading, "sending" while
 * texts are on their way, "seen" under the last message when the peer has read it, and the peer's
 * typing dots.
 */
internal fun chatTimeline(
    messages: List<DmMessage>,
    pendingImages: List<PendingImage>,
    sendingCount: Int,
    peerTyping: Boolean,
    peerLastReadAt: String?,
): List<ChatItem> {
    // Assumes messages arrive oldest first, because day changes and sender runs are found by
    // comparing each message with the one before it.
    val items = ArrayList<ChatItem>()
    var day: String? = null
    var previous: DmMessage? = null
    for (message in messages) {
        val label = TimeFormatter.formatDate(message.createdAt)
        // A new day label adds a separator whose key is "day-" plus the first ten characters of
        // createdAt.
        if (label != day) {
            day = label
            items += DateSeparatorKey(label, "day-" + message.createdAt.take(10))
            // After a separator, previous is cleared, so the first message of each day always
            // starts a new run.
            previous = null
        }
        // System messages become SysMsg rows but still become previous, so a user message right
        // after one always starts a run.
        if (message.senderRole == ChatState.SYSTEM) {
            items += SysMsg(message.body.orEmpty(), message.id)
        } else {
            // The flag is true when the sender role changes; for example two messages from one
            // role and then one from another give true, false, true.
            items += MessageItem(message, previous == null || previous.senderRole != message.senderRole)
        }
        previous = message
    }
    // Uploading images come after every sent message, in their list order.
    pendingImages.forEach { items += PendingMsg(it) }
    // Only one mark is added whatever the count: a sendingCount of 3 still adds one SendingMark.
    if (sendingCount > 0) items += SendingMark()
    val last = messages.lastOrNull()
    // "Seen" needs no text in flight and the user's own message last. It also needs peerLastReadAt
    // to be at or after that message's createdAt, and the two are compared as strings,
    // lexicographically.
    if (sendingCount == 0 && last != null && last.fromMe && peerLastReadAt != null && peerLastReadAt >= last.createdAt) items += SeenMark()
    // The typing dots are added last, so they sit below everything, at the bottom of the reversed
    // list.
    if (peerTyping) items += TypingMark()
    return items
}

/**
 * An image still uploading: a 120dp tile on the End side showing the picked image, cropped, with a
 * spinner over it.
 */
@Composable
internal fun PendingImageRow(image: PendingImage) {
    Box(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), contentAlignment = Alignment.CenterEnd) {
        Box(Modifier.size(120.dp).clip(RoundedCornerShape(18.dp)).background(appColors().bgSecondary), contentAlignment = Alignment.Center) {
            AsyncImage(image.uri, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // The spinner is declared after the image, so the Box draws it on top.
            CircularProgressIndicator(Modifier.size(28.dp), color = appColors().accent, strokeWidth = 3.dp)
        }
    }
}

/** The reply being written, the attach (and, for a seller, payment-link) buttons, the text field and send. */
@Composable
private fun ChatInputBar(role: ChatState, draft: String, replyTo: DmMessage?, peerName: String, callbacks: ChatCallbacks) {
    val theme = appColors()
    Column(Modifier.fillMaxWidth().background(theme.bg).padding(horizontal = 8.dp, vertical = 6.dp)) {
        // A reply whose body is null takes its preview text from getMessagePreview. onOpen is
        // null, so the quote in the bar cannot be tapped.
        if (replyTo != null) {
            ReplyPreview(
                senderLabel = if (replyTo.fromMe) "شما" else peerName,
                kind = replyTo.kind,
                preview = replyTo.body ?: DisputeComposables.getMessagePreview(replyTo),
                onOpen = null,
                onDismiss = callbacks.onCancelReply,
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            AccessibleIconButton("ارسال تصویر", callbacks.onPick) { Icon(Icons.Outlined.Image, contentDescription = null) }
            // The payment-link button shows only for the SELLER role.
            if (role == ChatState.SELLER) {
                AccessibleIconButton("ارسال لینک پرداخت", callbacks.onCreateOffer) { Icon(Icons.Outlined.Sell, contentDescription = null) }
            }
            // weight(1f) lets the field take all the room between the buttons.
            ChatTextField(draft, callbacks.onText, Modifier.weight(1f))
            // Send does not check the draft here; whether an empty draft is sent is left to
            // callbacks.onSend.
            AccessibleIconButton("ارسال", callbacks.onSend, tint = theme.accent) { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null) }
        }
    }
}

@Composable
private fun ChatTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier) {
    val theme = appColors()
    // The field grows up to five lines inside a pill-shaped background.
    androidx.compose.foundation.text.BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.clip(AppShapes.pill).background(theme.bgInput).padding(horizontal = 14.dp, vertical = 10.dp),
        textStyle = TextStyles.bodyStyle.copy(color = theme.text),
        maxLines = 5,
        decorationBox = { inner ->
            Box {
                // The placeholder shows only while the value is empty. It is drawn before inner,
                // so the cursor appears over it.
                if (value.isEmpty()) Text("پیام…", style = TextStyles.bodyStyle, color = theme.textTertiary)
                inner()
            }
        },
    )
}

/**
 * A dispute as the platform reviews it: its summary, description and messages, a message box and,
 * while it is in platform review, the decision form (outcome, refund amount for a partial refund,
 * and the reason: DisputeActionSection kind 0, checked by SubmitDecisionAction before [onDecide]).
 */
@Composable
fun showDisputeDetail(
    dispute: DisputeDetail,
    result: Unit?,
    isSending: Boolean,
    isDeciding: Boolean,
    onSend: (String, List<Media>, (Any?) -> Unit) -> Unit,
    onDecide: (AdminDecisionBody) -> Unit,
    modifier: Modifier?,
) {
    val theme = appColors()
    // Both labels come from maps cast to Any? keys. A missing key gives null: no badge is shown,
    // and the reason falls back to the enum name.
    @Suppress("UNCHECKED_CAST")
    val status = (EmptyStateLambdas.disputeStatuses as Map<Any?, StatusLabel>)[dispute.status]
    @Suppress("UNCHECKED_CAST")
    val reason = (EmptyStateLambdas.disputeReasons as Map<Any?, String>)[dispute.reason]
    Column((modifier ?: Modifier).fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("اختلاف " + toPersianDigits(dispute.code), style = TextStyles.titleStyle, modifier = Modifier.weight(1f))
            if (status != null) statusBadge(status.label, tone = status.tone)
        }
        Text(dispute.productTitle, style = TextStyles.bodyStyle)
        Text(
            "سفارش " + toPersianDigits(dispute.orderCode) + " · " + formatAmount(dispute.order.itemPriceIrr, true) + " · " + (reason ?: dispute.reason.name),
            style = TextStyles.subtitleStyle, color = theme.textSecondary,
        )
        // A claimed amount of zero or less hides this line.
        if (dispute.claimedAmountIrr > 0) Text("مبلغ ادعا: " + formatAmount(dispute.claimedAmountIrr, true), style = TextStyles.subtitleStyle)
        if (dispute.description.isNotBlank()) Text(dispute.description, style = TextStyles.bodyStyle, color = theme.text)
        // Messages are listed in the dispute's own order, each with its sender and a formatted
        // time.
        for (message in dispute.messages) {
            Column(Modifier.fillMaxWidth().clip(AppShapes.small).background(theme.bgSecondary).padding(10.dp)) {
                Text(message.senderName + " · " + TimeFormatter.format(message.createdAt), style = TextStyles.captionStyle, color = theme.textSecondary)
                Text(message.body, style = TextStyles.bodyStyle, color = theme.text)
            }
        }
        // Keyed on dispute.id, so showing another dispute starts with an empty box. It uses
        // remember, so the text is not saved across recreation.
        var text by remember(dispute.id) { mutableStateOf("") }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppTextField(text, { text = it }, Modifier.weight(1f), placeholder = "پیام به طرفین")
            // Blank text is ignored, and the text is sent trimmed with no media. The box clears
            // only when the callback reports true, so a failed send keeps the text.
            AppButton("ارسال", { if (text.isNotBlank()) onSend(text.trim(), emptyList()) { sent -> if (sent == true) text = "" } },
                style = ButtonStyle.Secondary, loading = isSending)
        }
        // The form shows only in PLATFORM_REVIEW. Otherwise a decided outcome is shown by its
        // label, or by its enum name when it has no label.
        if (dispute.status == DisputeStatus.PLATFORM_REVIEW) {
            DecisionForm(dispute, isDeciding, onDecide)
        } else if (dispute.outcome != null) {
            Text("رأی: " + (decisionLabels[dispute.outcome] ?: dispute.outcome.name), style = TextStyles.bodyStyle, color = theme.success)
        }
    }
}

/** The platform's decision: DisputeActionSection's decision form over this dispute's states. */
@Suppress("UNUSED_PARAMETER")
@Composable
private fun ColumnScope.DecisionForm(dispute: DisputeDetail, isDeciding: Boolean, onDecide: (AdminDecisionBody) -> Unit) {
    // All five states are keyed on dispute.id. They start as FULL_REFUND, no amount, no errors and
    // an empty note, and reset when another dispute is shown.
    val decision = remember(dispute.id) { mutableStateOf<Any?>(DecisionOutcome.FULL_REFUND) }
    val amount = remember(dispute.id) { mutableStateOf<Any?>(null) }
    val amountError = remember(dispute.id) { mutableStateOf<Any?>(null) }
    val note = remember(dispute.id) { mutableStateOf<Any?>("") }
    val noteError = remember(dispute.id) { mutableStateOf<Any?>(null) }
    // The order's item price is passed to DisputeActionSection as the refund limit.
    val maxRefund = dispute.order.itemPriceIrr
    Spacer(Modifier.size(4.dp))
    Text("رأی پلتفرم", style = TextStyles.titleStyle)
    // The section runs in this ColumnScope, so its fields are added to the surrounding column
    // under the title.
    runContent(this, DisputeActionSection(maxRefund, onDecide, decision, amount, amountError, note, noteError))
}
