package app.dispute.ui2

import androidx.compose.runtime.Composer
import app.ui.util.runComposable
import app.ui.components.SkeletonBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.ui.components.TextStyles
import app.ui.components.appColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.saveable.rememberSaveable
import app.ui.components.AppTextField
import app.ui.components.AppDialogProperties
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavController
import app.dispute.ui.showError
import app.dispute.ui.ConfirmationDialog
import app.dispute2.AttachmentStrip
import app.dispute2.DisputeDetailAction
import app.dispute2.EscalateDisputeAction
import app.dispute2.ProposeDisputeAction
import app.dispute2.RefundSuggestionSection
import app.dispute2.ReturnReceivedAction
import app.dispute2.SendDisputeMessage
import app.dispute2.resolutionLabels
import app.dispute2.showComposer
import app.dispute2.showMessages
import app.dispute2.showProposals
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.components.ButtonSize
import app.ui.components.EmptyStateLambdas
import app.ui.components.SelectableChipRow
import app.ui.components.StatusLabel
import app.ui.components.TabItem
import app.ui.components.priceText
import app.ui.components.statusBadge
import coil.compose.AsyncImage
import format.ToDateTimeFa
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.DisputeAction
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.DisputeStatus
import shop.besarfeh.core.network.model.DisputeSummary
import shop.besarfeh.core.network.model.DisputeType
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.ProposalBody
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.components.AppShapes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.ui.semantics.Role
import app.api.ErrorState
import app.api.ListResult
import app.booking.FetchController
import shop.besarfeh.core.network.model.ApplicationStatus
import app.ui.components.ErrorState as ErrorView

/** Page parts shared by the screens (Java calls them with their trailing composer arguments). */
object DisputeUi {
    /** [content] above the [disputes] of a list, each a [DisputeSummaryRow]. */
    @Composable
    @JvmStatic
    fun DisputeList(disputes: List<*>, modifier: Modifier, content: @Composable () -> Unit) {
        Column(modifier) {
            content()
            for (dispute in disputes) if (dispute is DisputeSummary) DisputeSummaryRow(dispute) {}
        }
    }

    /** A dispute page: its top bar ([onBack]) over [content]. */
    @Composable
    @JvmStatic
    fun DisputeScaffold(modifier: Modifier, onBack: () -> Unit, content: @Composable () -> Unit) {
        Column(modifier) {
            app.ui.common.AppTopBar("\u0627\u062e\u062a\u0644\u0627\u0641", onBack = onBack)
            content()
        }
    }

    /** A booking's page ([state]: no member read): [content], then [footer]. */
    @Composable
    @JvmStatic
    fun BookingContent(state: app.booking.BookingState, footer: @Composable () -> Unit, content: @Composable () -> Unit) {
        Column {
            content()
            footer()
        }
    }

    /** One order of a list ([app.shop.ui.OrderRow]); [onClick] opens it. */
    @Composable
    @JvmStatic
    fun OrderRow(order: shop.besarfeh.core.network.model.OrderSummary, modifier: Modifier, onClick: () -> Unit) =
        Box(modifier) { app.shop.ui.OrderRow(order) { onClick() } }

    /** A short note under a panel, in the tertiary colour. */
    @JvmStatic
    @Composable
    fun renderFootnote(text: String, modifier: Modifier = Modifier) {
        Text(text, modifier, style = TextStyles.captionStyle.copy(color = appColors().textTertiary))
    }
    /** [text] with its [count] after it, in the secondary colour. */
    @JvmStatic
    @Composable
    fun renderLabel(count: Int, modifier: Modifier, text: String) {
        Text("$text (${app.ui.util.toPersianDigits(count)})", modifier, style = TextStyles.labelStyle.copy(color = appColors().textSecondary))
    }
    /** Label and value rows ([rows]: each item's name and description). */
    @JvmStatic
    @Composable
    fun renderDetailRows(rows: List<app.booking.MenuItem>, modifier: Modifier?) {
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            rows.forEach { row -> app.shop.ui.LabeledRow(row.name) { Text(row.description ?: "", style = TextStyles.bodyStyle) } }
        }
    }
    /** A bordered card that stacks its content. */
    @Composable
    @JvmStatic
    fun Block(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
        val colors = appColors()
        Column(
            modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clip(AppShapes.medium)
                .background(colors.bgElevated).border(1.dp, colors.separator, AppShapes.medium).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = content,
        )
    }

    /**
     * A labelled choice among [options] (value and label), shown as chips: [subtitle] under the
     * label ([required] stars it), [hint] while no option is chosen, [caption] under the chips; a
     * field that is not [enabled] keeps its value.
     */
    @Composable
    @JvmStatic
    fun <T> renderFormField(
        label: String, value: T, options: List<Pair<T, String>>, onValueChange: (T) -> Unit, modifier: Modifier? = null,
        hint: String? = null, subtitle: String? = null, caption: String? = null, enabled: Boolean = true, required: Boolean = false,
    ) {
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(if (required) "$label *" else label, style = TextStyles.labelStyle)
            if (subtitle != null) Text(subtitle, style = TextStyles.subtitleStyle, color = appColors().textSecondary)
            SelectableChipRow(value, { if (enabled) onValueChange(it) }, options.map { TabItem(it.first, it.second) })
            if (hint != null && options.none { it.first == value }) renderFootnote(hint)
            if (caption != null) renderFootnote(caption)
        }
    }

    /** [renderFormField] for callers that hold a composer: bit 8 of [default] keeps [enabled] at its default. */
    @JvmStatic
    fun renderFormField(
        label: String, value: Any?, options: List<Pair<Any?, String>>, onValueChange: (Any?) -> Unit, modifier: Modifier?, hint: String?,
        subtitle: String?, caption: String?, enabled: Boolean, required: Boolean, composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer, changed) {
        renderFormField(label, value, options, onValueChange, modifier, hint, subtitle, caption, enabled || default and 0x100 != 0, required)
    }

    /** The store's dispute [id] (seller/disputes/{id}), run through the caller's composer. */
    @JvmStatic
    fun renderDisputeRoute(changed: Int, nav: NavController, composer: Composer, id: String) =
        runComposable(composer, changed) { app.dispute.ui.DisputeComposables.SellerDisputeScreen(nav, id) }

    /** The order a dispute is about: the report form of order [orderId], or the orders to choose from while none is given. */
    @JvmStatic
    fun renderOrderSelection(changed: Int, nav: NavController, composer: Composer, orderId: String?) {
        if (orderId != null) app.shop.ui.OrderPages.ReportProblemScreen(changed, nav, composer, orderId)
        else app.shop.ui.OrderPages.OrdersScreen(nav, composer, changed)
    }

    /** Buttons that move the item at [index] of [count] one place up or down ([onMove] gets its new index). */
    @Composable
    @JvmStatic
    fun renderMoveButtons(index: Int, count: Int, onMove: (Int) -> Unit) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            AppButton("\u2191", { onMove(index - 1) }, style = ButtonStyle.Ghost, size = ButtonSize.Sm, enabled = index > 0)
            AppButton("\u2193", { onMove(index + 1) }, style = ButtonStyle.Ghost, size = ButtonSize.Sm, enabled = index < count - 1)
        }
    }

    /** One dispute of a list: the item, the case code, its status and the unread messages. */
    @Composable
    @JvmStatic
    fun DisputeSummaryRow(summary: DisputeSummary, modifier: Modifier = Modifier, onClick: () -> Unit) {
        val colors = appColors()
        val status = EmptyStateLambdas.getDisputeStatuses()[summary.status] as StatusLabel?
        Row(
            modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(summary.productImageUrl, null, Modifier.size(48.dp).clip(AppShapes.small).background(colors.bgSecondary), contentScale = ContentScale.Crop)
            Column(Modifier.weight(1f)) {
                Text(summary.productTitle, style = TextStyles.bodyStyle, maxLines = 1)
                Text("\u200e" + summary.code + " · " + ToDateTimeFa(summary.updatedAt), style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
            }
            if (status != null) statusBadge(status.label, tone = status.tone)
            if (summary.unreadCount > 0) statusBadge(app.ui.util.toPersianDigits(summary.unreadCount))
        }
    }

    /**
     * The seller's view of a dispute: the case, the proposals, a refund proposal while the case
     * waits on the parties, confirming a returned item, escalating, and the messages.
     * [onUpdated] gets the dispute as each action leaves it.
     */
    @Composable
    @JvmStatic
    fun renderDisputeDetail(dependencies: NavController, detail: DisputeDetail, onUpdated: (DisputeDetail) -> Unit) {
        val colors = appColors()
        val scope = rememberCoroutineScope()
        val form = remember { mutableStateOf<DisputeDetailAction?>(null) }
        val busy = remember { mutableStateOf(false) }
        val sending = remember { mutableStateOf(false) }
        val type = remember { mutableStateOf(DisputeType.PARTIAL_REFUND) }
        val amount = remember { mutableStateOf<Long?>(null) }
        val note = remember { mutableStateOf("") }
        val noteError = remember { mutableStateOf<String?>(null) }
        val run: (suspend () -> Unit) -> Unit = { block ->
            if (!busy.value) {
                busy.value = true
                scope.launch {
                    try { block() } catch (e: CancellationException) { throw e } catch (e: Throwable) { showError(e) } finally { busy.value = false }
                }
            }
        }
        val status = EmptyStateLambdas.getDisputeStatuses()[detail.status] as StatusLabel?
        val actions = detail.allowedActions
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            Block {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(detail.productTitle, Modifier.weight(1f), style = TextStyles.bodyStyle)
                    if (status != null) statusBadge(status.label, tone = status.tone)
                }
                Text((EmptyStateLambdas.disputeReasons as Map<*, *>)[detail.reason]?.toString() ?: "", style = TextStyles.headlineStyle)
                Text("سفارش \u200e" + detail.orderCode, Modifier.clickable { dependencies.navigate("seller/orders/${detail.orderId}") },
                    style = TextStyles.linkStyle.copy(color = colors.textLink))
                Row { Text("مبلغ مورد ادعا: ", style = TextStyles.subtitleStyle); priceText(detail.claimedAmountIrr, style = TextStyles.subtitleStyle) }
                detail.responseDueAt?.let { Text("مهلت پاسخ: " + ToDateTimeFa(it), style = TextStyles.subtitleStyle.copy(color = colors.warning)) }
                detail.outcome?.let { Text(resolutionLabels[it] ?: "", style = TextStyles.bodyStyle) }
                if (detail.description.isNotBlank()) Text(detail.description, style = TextStyles.headlineStyle)
                AttachmentStrip(detail.attachments)
            }
            Block {
                Text("پیشنهادها", style = TextStyles.headlineStyle)
                showProposals(detail.proposals)
            }
            if (detail.status == DisputeStatus.AWAITING_SELLER || detail.status == DisputeStatus.AWAITING_BUYER) Block {
                Text("پیشنهاد حل مسئله", style = TextStyles.headlineStyle)
                RefundSuggestionSection(detail.order.itemPriceIrr, { value ->
                    run {
                        ProposeDisputeAction(onUpdated, detail, ProposalBody(type.value, value.takeIf { type.value == DisputeType.PARTIAL_REFUND }, note.value.trim().ifBlank { null }))()
                        amount.value = null
                        note.value = ""
                    }
                }, !busy.value, type, amount, note, noteError)
            }
            if (DisputeAction.MARK_RETURN_RECEIVED in actions) Block {
                Text("کالای مرجوعی: " + (detail.returnShipment?.carrierName ?: ""), style = TextStyles.headlineStyle)
                AppButton("دریافت مرجوعی را تأیید می‌کنم", { form.value = DisputeDetailAction.RETURN_RECEIVED }, fullWidth = true)
            }
            if (DisputeAction.ESCALATE in actions) Block {
                AppButton("ارجاع به پشتیبانی", { form.value = DisputeDetailAction.ESCALATE }, style = ButtonStyle.Secondary, fullWidth = true)
            }
            Block {
                Text("گفت‌وگو", style = TextStyles.headlineStyle)
                showMessages(detail.messages)
                if (DisputeAction.SEND_MESSAGE in actions) {
                    showComposer(sending.value) { text, files -> SendDisputeMessage(detail, onUpdated, sending)(text, files.map { Media(it.id, it.url) }) }
                }
            }
        }
        when (form.value) {
            DisputeDetailAction.ESCALATE -> ConfirmationDialog(
                "پرونده به پشتیبانی ارجاع شود؟", "ارجاع به پشتیبانی",
                { run { EscalateDisputeAction(onUpdated, detail, form)() } }, { form.value = null },
                "کارشناس پشتیبانی پرونده را بررسی می\u200cکند و تصمیم نهایی با پلتفرم است.", loading = busy.value,
            )
            DisputeDetailAction.RETURN_RECEIVED -> ConfirmationDialog(
                "کالای مرجوعی را دریافت کرده‌اید؟", "تأیید دریافت",
                { run { ReturnReceivedAction(onUpdated, detail, form)() } }, { form.value = null },
                "با تأیید، مبلغ سفارش به خریدار بازپرداخت می‌شود.", loading = busy.value,
            )
            null -> {}
        }
    }
    /** The scrolling body of a seller page: padded, with its blocks spaced apart. */
    @JvmStatic
    @Composable
    fun SellerPage(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
        Column(
            modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = content,
        )
    }

    /**
     * A page header: the link back to the parent page ([action]: label and click) above the title,
     * the subtitle below it, [content] under them and [actionContent] at the end of the title row.
     */
    @JvmStatic
    @Composable
    fun renderTitledSection(
        title: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        content: (@Composable () -> Unit)? = null,
        action: Pair<String, () -> Unit>? = null,
        actionContent: (@Composable () -> Unit)? = null,
    ) {
        val colors = appColors()
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (action != null) {
                Text(
                    "\u2039 " + action.first,
                    Modifier.clip(AppShapes.tiny).clickable(role = Role.Button, onClick = action.second),
                    style = TextStyles.labelStyle,
                    color = colors.textLink,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), style = TextStyles.linkStyle, color = colors.text)
                actionContent?.invoke()
            }
            if (subtitle != null) Text(subtitle, style = TextStyles.subtitleStyle, color = colors.textSecondary)
            content?.invoke()
        }
    }

    /** A card with an optional title, subtitle and header action; [selected] draws it in the accent colour. */
    @JvmStatic
    @Composable
    fun renderActionCard(
        modifier: Modifier = Modifier,
        title: String? = null,
        subtitle: String? = null,
        action: (@Composable () -> Unit)? = null,
        selected: Boolean = false,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        val colors = appColors()
        Column(
            modifier.fillMaxWidth()
                .clip(AppShapes.large)
                .background(colors.bgElevated)
                .border(1.dp, if (selected) colors.accent else colors.separator, AppShapes.large)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (title != null || action != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(title.orEmpty(), Modifier.weight(1f), style = TextStyles.overlineStyle, color = colors.text)
                    action?.invoke()
                }
            }
            if (subtitle != null) Text(subtitle, style = TextStyles.subtitleStyle, color = colors.textSecondary)
            content()
        }
    }

    /** Placeholder blocks shown while a page loads: [rows] grey bars [height] dp tall. */
    @JvmStatic
    @Composable
    fun renderSpacer(rows: Int = 3, height: Int = 96) {
        val colors = appColors()
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            repeat(rows) {
                Box(Modifier.fillMaxWidth().height(height.dp).clip(AppShapes.medium).background(colors.bgSecondary))
            }
        }
    }

    /** The "more" button under a paged list: hidden once [visible] is false, spinning while [isLoading]. */
    @JvmStatic
    @Composable
    fun renderShowMoreButton(visible: Boolean, isLoading: Boolean, onClick: () -> Unit) {
        if (!visible) return
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            AppButton("\u0646\u0645\u0627\u06cc\u0634 \u0628\u06cc\u0634\u062a\u0631", onClick, style = ButtonStyle.Secondary, loading = isLoading)
        }
    }

    /** The rows of a list, one [itemContent] each, spaced apart. */
    @JvmStatic
    @Composable
    fun <T> renderGridRows(items: List<T>, modifier: Modifier? = null, itemContent: @Composable (T) -> Unit) {
        Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            for (item in items) itemContent(item)
        }
    }

    /**
     * The seller account's status with its badge; until the account is approved, a button opens
     * the application ([onClick]).
     */
    @JvmStatic
    @Composable
    fun renderApprovalStatus(status: ApplicationStatus, onClick: () -> Unit, modifier: Modifier?) {
        val colors = appColors()
        @Suppress("UNCHECKED_CAST")
        val label = (EmptyStateLambdas.reviewStatuses as Map<ApplicationStatus, StatusLabel>)[status]
        Row(
            (modifier ?: Modifier).fillMaxWidth().clip(AppShapes.medium).background(colors.bgSecondary).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("\u0648\u0636\u0639\u06cc\u062a \u062d\u0633\u0627\u0628 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u06cc", Modifier.weight(1f), style = TextStyles.bodyStyle)
            if (label != null) statusBadge(label.label, tone = label.tone)
            if (status != ApplicationStatus.APPROVED) {
                AppButton("\u0645\u0634\u0627\u0647\u062f\u0647 \u062f\u0631\u062e\u0648\u0627\u0633\u062a", onClick, style = ButtonStyle.Ghost)
            }
        }
    }

    /**
     * What a fetch holds: [placeholder] while it loads, the error with a retry, or [content] with
     * the loaded value.
     */
    @JvmStatic
    @Composable
    fun renderResultState(
        controller: FetchController,
        placeholder: @Composable () -> Unit,
        content: @Composable (Any?) -> Unit,
    ) {
        when (val state = controller.state) {
            is ListResult -> content(state.value)
            is ErrorState -> ErrorView(state.error, onRetry = { controller.load(false) })
            else -> placeholder()
        }
    }

    /** [renderResultState] whose content is a compiled composable lambda of the loaded value. */
    @JvmStatic
    @Composable
    fun renderResultState(controller: FetchController, placeholder: @Composable () -> Unit, content: ComposableLambda) =
        renderResultState(controller, placeholder) { content.invoke(it, currentComposer, 0) }

    /** A load's [state] (null while none ran) for callers that hold a composer: [content] of the loaded value, else a spinner or the error with [onRetry]. */
    @JvmStatic
    fun renderResultState(
        state: app.api.ValueProvider<*>?, onRetry: (() -> Any?)?, modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer, changed) {
        when (state) {
            is ListResult -> content.invoke(state.value, currentComposer, 0)
            is ErrorState -> ErrorView(state.error, onRetry = { onRetry?.invoke() }, modifier ?: Modifier)
            else -> app.ui.components.LoadingIndicator(modifier ?: Modifier)
        }
    }

    /** A page panel: the scrolling, padded column a routed screen's body sits in. */
    @JvmStatic
    @Composable
    fun renderPanel(modifier: Modifier? = null, footer: (@Composable () -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) {
        Column(
            (modifier ?: Modifier).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            content()
            footer?.invoke()
        }
    }

    /** A form's message line in the danger colour. */
    @JvmStatic
    @Composable
    fun renderOptionalText(text: String) {
        Text(text, style = TextStyles.subtitleStyle, color = appColors().danger)
    }

    /** A value kept through configuration changes and process death (rememberSaveable over [objs] and [key]). */
    @JvmStatic
    @Composable
    fun <T : Any> rememberSavedState(objs: Array<out Any?>, key: String?, init: () -> T): T =
        rememberSaveable(*objs, key = key, init = init)

    /** A card row that opens on a click: one item of a list, drawn by [content]. */
    @JvmStatic
    @Composable
    fun renderActionRow(modifier: Modifier, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
        val colors = appColors()
        Row(
            modifier.fillMaxWidth().clip(AppShapes.medium).background(colors.bgElevated).border(1.dp, colors.separator, AppShapes.medium)
                .clickable(onClick = onClick).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }

    /**
     * Asks to confirm closing something for good: [message], a [label]led reason field, a Danger
     * confirm button that hands [onConfirm] the reason ([busy] shows it loading) and a cancel
     * button. With [requiresText] the reason needs [minLength] characters.
     */
    @JvmStatic
    @Composable
    fun renderCloseDialog(onConfirm: (String) -> Any?, onDismiss: () -> Any?, message: String, label: String, minLength: Int, busy: Boolean, requiresText: Boolean) {
        val colors = appColors()
        val reason = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { if (!busy) onDismiss() },
            modifier = Modifier.padding(horizontal = 24.dp),
            properties = AppDialogProperties,
            containerColor = colors.bg,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(message, style = TextStyles.subtitleStyle, color = colors.textSecondary)
                    AppTextField(reason.value, { reason.value = it }, label = label, minLines = 2)
                }
            },
            confirmButton = {
                AppButton("\u062a\u0623\u06cc\u06cc\u062f", { onConfirm(reason.value) }, style = ButtonStyle.Danger, loading = busy,
                    enabled = !requiresText || reason.value.trim().length >= minLength)
            },
            dismissButton = { AppButton("\u0627\u0646\u0635\u0631\u0627\u0641", { onDismiss() }, style = ButtonStyle.Ghost, enabled = !busy) },
        )
    }

    // --- h-b5 ---

    /** [renderSpacer] run through a caller's composer (decompiled content lambdas call it so); bits 1 and 2 of [default] keep the defaults. */
    @JvmStatic
    fun renderSpacerWith(rows: Int, height: Int, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = { renderSpacer(if (default and 1 != 0) 3 else rows, if (default and 2 != 0) 96 else height) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** [count] placeholder list rows (a square thumbnail beside two grey lines) shown while a list loads. */
    @JvmStatic
    @Composable
    fun renderSkeletonRows(count: Int) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            repeat(count) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    SkeletonBox(width = 48.dp, height = 48.dp)
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        SkeletonBox(height = 14.dp)
                        SkeletonBox(width = 120.dp, height = 12.dp)
                    }
                }
            }
        }
    }
}
