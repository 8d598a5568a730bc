/*
 * Renders the buyer–seller dispute screen pieces: attachment evidence strips, a message composer,
 * a day-grouped chat thread and a proposal history. Label maps turn request types, proposal
 * statuses and outcomes into display text, with status badges taking their tone from the paired
 * StatusTone. showMessages and the composer work with the same Attachment list type: bubbles embed
 * AttachmentStrip, and the composer hands text and picked attachments to the caller's suspend
 * onSend. Each composable keeps only its own remembered UI state. Its data arrives fresh as
 * parameters on each recomposition.
 */
package app.dispute2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.AddPhotoAlternate
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.AppTextField
import components.AttachmentPicker
import components.AttachmentPreview
import components.AttachmentThumbnail
import components.DismissableDialog
import app.ui.components.AppButton
import components.SecondaryButton
import app.ui.components.priceText
import app.ui.components.TextStyles
import app.ui.components.AppShapes
import app.ui.components.statusBadge
import app.ui.components.StatusTone
import app.ui.components.appColors
import format.ToDateFa
import format.ToDateTimeFa
import format.ToTimeFa
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.ActorRole
import shop.besarfeh.core.network.model.DecisionOutcome
import shop.besarfeh.core.network.model.DisputeType
import shop.besarfeh.core.network.model.MediaKind
import shop.besarfeh.core.network.model.ProposalParty
import shop.besarfeh.core.network.model.ProposalStatus
import shop.besarfeh.core.network.model.Attachment
import shop.besarfeh.core.network.model.Message
import shop.besarfeh.core.network.model.Proposal
import widgets.ExpandableHorizontalRow

/** Labels for the buyer request types. */
internal val requestTypeLabels: Map<DisputeType, String> = mapOf(
    DisputeType.EXPLANATION to "توضیح و ارائه مدرک",
    DisputeType.RETURN_FULL_REFUND to "مرجوعی و بازپرداخت کامل",
    DisputeType.PARTIAL_REFUND to "بازپرداخت جزئی",
    DisputeType.REPLACEMENT to "ارسال کالای جایگزین",
)

/** Labeled values for proposal statuses, for status badges. */
internal val proposalStatusLabels: Map<ProposalStatus, Pair<String, StatusTone>> = mapOf(
    ProposalStatus.PROPOSED to ("در انتظار پاسخ" to StatusTone.Info),
    ProposalStatus.ACCEPTED to ("پذیرفته شد" to StatusTone.Success),
    ProposalStatus.REJECTED to ("رد شد" to StatusTone.Danger),
    ProposalStatus.SUPERSEDED to ("جایگزین شد" to StatusTone.Neutral),
)

/** Labels for final resolution outcomes. */
internal val resolutionLabels: Map<DecisionOutcome, String> = mapOf(
    DecisionOutcome.RESOLVED_NO_REFUND to "رد ادعا؛ بدون بازپرداخت",
    DecisionOutcome.FULL_REFUND to "بازپرداخت کامل به خریدار",
    DecisionOutcome.PARTIAL_REFUND to "بازپرداخت جزئی به خریدار",
    DecisionOutcome.REPLACEMENT to "ارسال کالای جایگزین",
)

/** Renders attached evidence; an opened attachment is shown in a dialog. */
@Composable
internal fun AttachmentStrip(items: List<Attachment>) {
    val colors = appColors()
    // Holds the attachment opened in the preview dialog; null means no dialog is shown, and
    // setting it from a thumbnail's onZoom opens one.
    var zoomed by remember { mutableStateOf<Attachment?>(null) }
    val uriHandler = LocalUriHandler.current
    // With no items, a placeholder text is shown and the early return skips the row and the dialog
    // entirely.
    if (items.isEmpty()) {
        Text(
            text = "مدرکی پیوست نشده است.",
            style = TextStyles.subtitleStyle.copy(color = colors.textSecondary),
        )
        return
    }
    // Each thumbnail offers two actions: zooming into the in-app dialog, or opening its URL
    // through the platform URI handler.
    ExpandableHorizontalRow {
        items.forEach { attachment ->
            AttachmentThumbnail(
                attachment = attachment,
                colors = colors,
                onZoom = { zoomed = attachment },
                onOpen = { url -> uriHandler.openUri(url) },
            )
        }
    }
    // The dialog exists only while zoomed is non-null, so dismissing it through close removes it
    // on the next recomposition.
    zoomed?.let { item ->
        val close = remember { { zoomed = null } }
        DismissableDialog(
            onDismiss = close,
            title = "مدرک پیوست",
        ) {
            AttachmentPreview(attachment = item)
        }
    }
}

/**
 * Message composer: attachment picker, text field, add-image button and
 * send button. Voice is a disabled placeholder only. A safety note
 * discourages contact-info exchange and off-platform deals.
 */
@Composable
internal fun showComposer(sending: Boolean, onSend: suspend (String, List<Attachment>) -> Unit) {
    val colors = appColors()
    var text by remember { mutableStateOf("") }
    // Attachments, text and picker visibility survive recomposition but are local to this
    // composer; they are cleared only after a successful send.
    var attachments by remember { mutableStateOf(emptyList<Attachment>()) }
    var showAttachSheet by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Sending needs non-blank text or at least one attachment, and is blocked while a send is in
    // flight; for example "  " with no attachments gives false, and "  " with one image gives
    // true.
    val sendEnabled = (text.isNotBlank() || attachments.isNotEmpty()) && !sending

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The picker stays visible once opened or while attachments are pending.
        if (showAttachSheet || attachments.isNotEmpty()) {
            // Picked items are evidence media, capped at six per message by maxCount.
            AttachmentPicker(
                attachments = attachments,
                onAttachmentsChange = { attachments = it },
                kind = MediaKind.EVIDENCE,
                maxCount = 6,
            )
        }

        AppTextField(
            value = text,
            onValueChange = { text = it },
            placeholder = "پیام خود را بنویسید…",
            minLines = 2,
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only opens the picker; it never closes it, and the picker hides again only when a
            // send resets the flag and empties the list.
            SecondaryButton(
                "افزودن تصویر",
                onClick = { showAttachSheet = true },
                icon = { Icon(Icons.Outlined.AddPhotoAlternate, contentDescription = null) },
            )
            // Permanently disabled with a no-op click, so voice messages can't be sent from here.
            SecondaryButton(
                "پیام صوتی — به\u200cزودی",
                onClick = {},
                enabled = false,
                icon = { Icon(Icons.Outlined.Mic, contentDescription = null) },
            )
            Spacer(Modifier.weight(1f))
            // The loading state comes from the caller's sending flag, not from the coroutine
            // launched here.
            AppButton(
                "ارسال",
                onClick = {
                    scope.launch {
                        // Text and attachments are passed as they were at click time; if onSend
                        // throws, the lines below are skipped and the draft stays in place.
                        onSend(text, attachments)
                        // Resetting after onSend returns clears the draft only once the caller's
                        // send has completed.
                        text = ""
                        attachments = emptyList()
                        showAttachSheet = false
                    }
                },
                loading = sending,
                enabled = sendEnabled,
                icon = { Icon(Icons.AutoMirrored.Outlined.Send, contentDescription = null) },
            )
        }

        Text(
            text = "پیام صوتی به\u200cزودی اضافه می\u200cشود. از مبادله شماره تماس یا انجام معامله خارج از پلتفرم خودداری کنید.",
            style = TextStyles.subtitleStyle.copy(color = colors.textSecondary),
        )
    }
}

/** Chat thread of a dispute, with a header for each new day. */
@Composable
internal fun showMessages(messages: List<Message>) {
    val colors = appColors()
    // sortedBy is stable, so messages with equal createdAt keep their incoming order.
    val sorted = messages.sortedBy { it.createdAt }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The placeholder does not return early; with an empty list the loop below simply draws
        // nothing more.
        if (sorted.isEmpty()) {
            Text(
                text = "هنوز پیامی ثبت نشده است.",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyles.subtitleStyle.copy(color = colors.textSecondary, textAlign = TextAlign.Center),
            )
        }
        // Both trackers are plain locals, rebuilt on every recomposition while walking the sorted
        // list, so headers and the notice are derived afresh each time.
        var lastDate = ""
        var platformFlagShown = false
        sorted.forEach { message ->
            val date = ToDateFa(message.createdAt)
            // A day header appears whenever the formatted date differs from the previous
            // message's; for messages at day 1 10:00, day 1 14:00 and day 2 09:00, headers precede
            // the first and third.
            if (date != lastDate) {
                Text(
                    text = date,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyles.subtitleStyle.copy(color = colors.textSecondary, textAlign = TextAlign.Center),
                )
                lastDate = date
            }
            // The centered notice is drawn once, just before the first PLATFORM message in time
            // order; later platform messages show only their badge.
            if (message.senderRole == ActorRole.PLATFORM && !platformFlagShown) {
                Text(
                    text = "پشتیبانی نمونه به این پرونده پیوست",
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyles.subtitleStyle.copy(color = colors.textSecondary, textAlign = TextAlign.Center),
                )
                platformFlagShown = true
            }
            // SYSTEM messages render as centered body text with no bubble, sender, attachments or
            // time.
            if (message.senderRole == ActorRole.SYSTEM) {
                Text(
                    text = message.body,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyles.subtitleStyle.copy(color = colors.textSecondary, textAlign = TextAlign.Center),
                )
            } else {
                // Chat bubble: sender, text, attachments and send time. Mine aligns to start.
                val mine = message.isMine
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = if (mine) Arrangement.Start else Arrangement.End,
                ) {
                    Column(
                        modifier = Modifier
                            .widthIn(max = 300.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(
                                when {
                                    // Own messages take the accent color first, so a platform
                                    // message marked mine still gets the accent.
                                    mine -> colors.accentSoft
                                    message.senderRole == ActorRole.PLATFORM -> colors.warningSoft
                                    else -> colors.bg
                                },
                            )
                            .padding(10.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = if (mine) "شما" else message.senderName,
                                style = TextStyles.captionStyle,
                            )
                            // The support badge is drawn for every PLATFORM message, including
                            // ones marked mine.
                            if (message.senderRole == ActorRole.PLATFORM) {
                                statusBadge(
                                    "پشتیبانی",
                                    tone = StatusTone.Warning,
                                )
                            }
                        }
                        // Blank bodies are skipped, so an attachment-only message shows just its
                        // strip.
                        if (message.body.isNotBlank()) {
                            Text(
                                text = message.body,
                                style = TextStyles.headlineStyle,
                            )
                        }
                        // The check avoids AttachmentStrip's empty-list placeholder inside
                        // bubbles.
                        if (message.attachments.isNotEmpty()) {
                            AttachmentStrip(message.attachments)
                        }
                        Text(
                            text = ToTimeFa(message.createdAt),
                            style = TextStyles.subtitleStyle.copy(color = colors.textSecondary),
                        )
                    }
                }
            }
        }
    }
}

/** Offer/counterproposal history panel. */
@Composable
internal fun showProposals(proposals: List<Proposal>) {
    val colors = appColors()
    if (proposals.isEmpty()) {
        Text(
            "هنوز پیشنهادی ثبت نشده است.",
            style = TextStyles.subtitleStyle.copy(color = colors.textSecondary),
        )
        return
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Proposals are listed oldest first by createdAt; getValue throws if a status has no entry
        // in proposalStatusLabels.
        proposals.sortedBy { it.createdAt }.forEach { proposal ->
            val (label, tone) = proposalStatusLabels.getValue(proposal.status)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(AppShapes.medium)
                    .background(colors.bg)
                    .padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Unlike the status lookup, a type missing from requestTypeLabels falls back
                    // to empty text instead of failing.
                    Text(
                        requestTypeLabels[proposal.type] ?: "",
                        modifier = Modifier.weight(1f),
                        style = TextStyles.titleStyle,
                    )
                    statusBadge(
                        label,
                        tone = tone,
                    )
                }
                // The price row appears only when an amount is present.
                proposal.amountIrr?.let {
                    priceText(it, style = TextStyles.headlineStyle)
                }
                // A null or blank note produces no text row.
                proposal.note?.takeIf { it.isNotBlank() }?.let { note ->
                    Text(note, style = TextStyles.subtitleStyle)
                }
                // Any proposer other than SELLER is labeled as the platform.
                val party = if (proposal.proposedBy == ProposalParty.SELLER) "فروشنده" else "پلتفرم"
                Text("$party · ${ToDateTimeFa(proposal.createdAt)}",
                    style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
            }
        }
    }
}
