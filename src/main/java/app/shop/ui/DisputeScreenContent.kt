/*
 * Renders one of seven Compose sections for dispute and seller-wallet screens from a single
 * function object: a chat message, a dispute summary, dispute messages with a composer, an
 * identity-verification notice, a failed-delivery form, payout details, or a wallet summary. Each
 * typed constructor packs its arguments into the untyped slots payload, flag, extra and secondary,
 * and either fixes kind or takes it from the caller. invoke switches on kind and casts the slots
 * back to the types that branch expects, so a kind that does not fit the arguments can throw
 * ClassCastException when composed. State is passed in as MutableState or created with remember
 * inside a branch; the object itself holds none.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import analytics.ui.StateUpdater
import app.actions.ClickActionLambda
import app.booking.MenuItem
import app.delivery.LiveDataSetter
import app.dispute2.showComposer
import app.dispute2.SendDisputeMessage
import app.dispute2.showMessages
import app.dispute2.resolutionLabels
import shop.besarfeh.core.network.model.DeliveryFailureReason
import shop.besarfeh.core.network.model.DisputeAction
import shop.besarfeh.core.network.model.KycStatus
import shop.besarfeh.core.network.model.TransactionType
import androidx.navigation.NavController
import app.seller.live.NavigationLambda
import app.seller2.SellerWalletSummary
import app.booking.PagingState
import app.dispute.ui2.DisputeUi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Lock
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.AppTextField
import app.ui.components.ButtonSize
import app.ui.components.StatusLabel
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import app.ui.components.EmptyStateLambdas
import app.ui.components.priceText
import app.ui.components.statusBadge
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.ThemeAccess
import app.ui.util.formatAmount
import format.ToDateFa
import format.ToTimeFa
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.Me
import shop.besarfeh.core.network.model.Message
import shop.besarfeh.core.network.model.SellerWallet
import app.ui.components.appColors

/**
 * Holds the slots unchanged; with the primary constructor private, every instance comes from one
 * of the typed constructors below.
 */
class DisputeScreenContent private constructor(
    val kind: Int,
    val payload: Any?,
    val flag: Boolean,
    val extra: Any?,
    val secondary: Any?
) : @Composable (Any?) -> Unit {

    /**
     * Takes kind from the caller. In invoke, a MutableState in extra matches kind 4 (a
     * DeliveryFailureReason state) and the fallback branch (a transaction-type filter state).
     */
    constructor(payload: Any?, flag: Boolean, extra: MutableState<*>, secondary: Any?, kind: Int) :
        this(kind, payload, flag, extra, secondary)

    /**
     * Used for kinds 1 and 2: extra holds the palette, and secondary must be a StatusLabel for
     * kind 1 or a (DisputeDetail) -> Unit callback for kind 2.
     */
    constructor(dispute: DisputeDetail, flag: Boolean, secondary: Any?, colors: ColorPalette, kind: Int) :
        this(kind, dispute, flag, colors, secondary)

    /**
     * Fixes kind 5; the navigator goes to secondary and the palette to extra, the slots that
     * branch reads.
     */
    constructor(wallet: SellerWallet, navigator: NavController, withdrawEnabled: Boolean, colors: ColorPalette) :
        this(5, wallet, withdrawEnabled, colors, navigator)

    /**
     * Fixes kind 3; the callback lands in extra and the footnote in secondary, which invoke reads
     * back as onOpenDeliveries and paymentUrl.
     */
    constructor(isVerified: Boolean, me: Me?, footnote: String?, onCompleteProfile: () -> Unit) :
        this(3, me, isVerified, onCompleteProfile, footnote)

    /**
     * Fixes kind 0; dateLabel must be non-null because invoke casts secondary with as String.
     */
    constructor(showDateHeader: Boolean, message: Message, colors: ColorPalette, dateLabel: String) :
        this(0, message, showDateHeader, colors, dateLabel)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p1: Any?) {
        // The casts are unchecked, so generic element types such as MutableState<String> are not
        // verified here; a wrong element type only fails where the value is later used.
        when (kind) {
            0 -> { // chat message, optionally preceded by a date header
                val message = payload as Message
                val colors = extra as ColorPalette
                val showDateHeader = flag
                val dateLabel = secondary as String

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 3.dp)
                ) {
                    // The caller decides whether a header is due; when flag is false only the
                    // message row is drawn.
                    if (showDateHeader) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = dateLabel,
                                modifier = Modifier
                                    .clip(AppShapes.pill)
                                    .background(colors.bgSecondary)
                                    .padding(horizontal = 10.dp, vertical = 2.dp),
                                style = TextStyles.titleStyle.copy(color = colors.textSecondary)
                            )
                        }
                    }

                    MessageItem(message)
                }
            }
            1 -> { // dispute summary section
                val dispute = payload as DisputeDetail
                val resolved = flag
                val statusBadge = secondary as StatusLabel
                val colors = extra as ColorPalette

                // Rows come in a fixed order: case code, status label, claimed amount with its
                // unit, then the optional deadline and outcome rows.
                val rows = buildList {
                    add(MenuItem("شماره پرونده", dispute.code, null, 4))
                    add(MenuItem("وضعیت", statusBadge.label, null, 4))
                    add(MenuItem("مبلغ مورد ادعا", formatAmount(dispute.claimedAmountIrr, withUnit = true), null, 4))
                    val dueAt = dispute.responseDueAt
                    // The response deadline shows only while the dispute is open; once flag marks
                    // it resolved the row is dropped even if a due time exists.
                    if (dueAt != null && !resolved) {
                        // Both parts format the same instant, giving the date followed by the time
                        // in parentheses.
                        val dueText = ToDateFa(dueAt) + " (" + ToTimeFa(dueAt) + ")"
                        add(MenuItem("مهلت پاسخ (قابل تنظیم)", dueText, null, 4))
                    }
                    val outcome = dispute.outcome
                    if (outcome != null) {
                        add(MenuItem("نتیجه", resolutionLabels[outcome], null, 4))
                    }
                }

                DisputeUi.renderDetailRows(rows, null)

                // The hold notice depends only on financialHold, so it still appears on a resolved
                // dispute while that field stays set.
                if (dispute.financialHold) {
                    Notice(
                        level = NoticeLevel.Warning,
                        title = "مبلغ سفارش نگه داشته شده است",
                        message = "تا تعیین تکلیف پرونده، این مبلغ قابل برداشت نیست و آزاد نمی\u200cشود."
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The icon has no content description and sits beside a fixed notice shown on
                    // every dispute summary.
                    Icon(
                        imageVector = Icons.Filled.Lock,
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp)
                            .padding(top = 2.dp),
                        tint = colors.textSecondary
                    )
                    Text(
                        text = "فروشنده نمی\u200cتواند پرونده را ببندد یا به وجه نگه\u200cداشته\u200cشده دسترسی پیدا کند؛ تصمیم نهایی با فرایند پلتفرم است.",
                        style = TextStyles.subtitleStyle.copy(color = colors.textSecondary)
                    )
                }
            }
            2 -> { // messages section with the composer when sending is allowed
                val dispute = payload as DisputeDetail
                val onResolved = secondary as (DisputeDetail) -> Unit
                val resolved = flag
                val colors = extra as ColorPalette

                showMessages(dispute.messages)

                // Sending needs both the SEND_MESSAGE action from the dispute and an unresolved
                // state; otherwise the text below shows the closed message when resolved and the
                // general unavailable message when not.
                val canSend = dispute.allowedActions.contains(DisputeAction.SEND_MESSAGE)
                if (canSend && !resolved) {
                    var sending = remember { mutableStateOf(false) }
                    // The sending flag is remembered across recompositions, and SendDisputeMessage
                    // is rebuilt only when the dispute or callback changes, so it keeps the same
                    // state object whose value is passed to showComposer.
                    val onSend = remember(dispute, onResolved) {
                        SendDisputeMessage(dispute, onResolved, sending)
                    }
                    // Each attached file is reduced to a Media holding only its id and url before
                    // text and media reach the send action.
                    showComposer(sending.value) { text, files -> onSend(text, files.map { Media(it.id, it.url) }) }
                } else {
                    Text(
                        text = if (resolved) "پرونده بسته شده و ارسال پیام ممکن نیست." else "در حال حاضر امکان ارسال پیام وجود ندارد.",
                        style = TextStyles.subtitleStyle.copy(color = colors.textSecondary)
                    )
                }
            }
            3 -> { // identity verification state
                val me = payload as Me?
                val isVerified = flag
                val paymentUrl = secondary as String?
                val onOpenDeliveries = extra as () -> Unit

                // The verified notice shows the masked national code, or a fallback word when me
                // or the field is null.
                if (isVerified) {
                    val nationalCode = me?.nationalIdMasked ?: "شما"
                    Notice(
                        level = NoticeLevel.Success,
                        title = "هویت شما تأیید شده است",
                        message = "کد ملی $nationalCode با موفقیت احراز شده است."
                    )
                } else {
                    // Title and detail are chosen separately: PENDING changes only the title, and
                    // the reject reason replaces the default instruction only when status is
                    // REJECTED and the reason is non-null; a null me takes both defaults.
                    val title = if (me?.kycStatus == KycStatus.PENDING) "احراز هویت در حال بررسی است"
                                else "هویت شما هنوز تأیید نشده است"
                    val rejectReason = me?.kycRejectReason
                    val detail = if (me?.kycStatus == KycStatus.REJECTED && rejectReason != null) rejectReason
                                 else "نام و کد ملی خود را در پروفایل تکمیل کنید و پس از تأیید به این صفحه برگردید."

                    Notice(
                        level = NoticeLevel.Warning,
                        title = title,
                        message = detail,
                        action = { AppButton("تکمیل پروفایل", onOpenDeliveries, size = ButtonSize.Sm) }
                    )
                }

                // The footnote is rendered in both cases; a null secondary becomes an empty
                // string.
                DisputeUi.renderFootnote(paymentUrl ?: "")
            }
            4 -> { // failed delivery attempt sheet
                val onSubmit = payload as (Any?) -> Unit
                val submitting = flag
                val reasonState = extra as MutableState<DeliveryFailureReason?>
                val noteState = secondary as MutableState<String>

                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(
                        text = "دلیل ناموفق بودن تلاش تحویل را ثبت کنید. سفارش اصلی حفظ می\u200cشود و پس از آن می\u200cتوانید ارسال مجدد را درخواست کنید.",
                        style = TextStyles.headlineStyle.copy(color = appColors().textSecondary)
                    )

                    // Options follow the enum's declaration order; a reason missing from
                    // deliveryFailureReasons is still offered, with an empty label rather than
                    // being dropped.
                    val options = DeliveryFailureReason.entries.map {
                        Pair(it, (EmptyStateLambdas.deliveryFailureReasons as Map<*, *>)[it] as String? ?: "")
                    }
                    DisputeUi.renderFormField(
                        "دلیل",
                        reasonState.value,
                        options,
                        remember { StateUpdater(reasonState, 27) }
                    )
                    AppTextField(
                        noteState.value,
                        remember { StateUpdater(noteState, 28) },
                        label = "توضیحات (اختیاری)"
                    )

                    // Keyed only on onSubmit, the action receives the reason and note state
                    // objects themselves rather than their current values.
                    val submitAction = remember(onSubmit) {
                        ClickActionLambda(onSubmit, reasonState, noteState, 18)
                    }
                    AppButton(
                        text = "ثبت",
                        onClick = submitAction as () -> Unit,
                        fullWidth = true,
                        loading = submitting
                    )
                }
            }
            5 -> { // payout destination and withdrawal request
                val wallet = payload as SellerWallet
                val navigator = secondary as NavController
                val withdrawEnabled = flag
                val colors = extra as ColorPalette

                // Without a payout destination a warning replaces the account row; the withdraw
                // button below is still shown and depends only on withdrawEnabled.
                val dest = wallet.payoutDestination
                if (dest != null) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Filled.AccountBalance,
                            contentDescription = null,
                            modifier = Modifier.size(22.dp)
                        )
                        // The weighted column takes the width left between icon and badge; the
                        // masked IBAN is forced left-to-right so it reads in order inside a
                        // right-to-left layout.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = dest.ibanMasked,
                                style = TextStyles.headlineStyle.copy(textDirection = TextDirection.Ltr)
                            )
                            Text(
                                text = "حساب بانکی (شبا)",
                                style = TextStyles.subtitleStyle.copy(color = colors.textSecondary)
                            )
                        }
                        // Tone and label both follow dest.verified.
                        statusBadge(
                            text = if (dest.verified) "تأییدشده" else "در انتظار تأیید",
                            tone = if (dest.verified) StatusTone.Success else StatusTone.Warning,
                        )
                    }
                } else {
                    Notice(
                        level = NoticeLevel.Warning,
                        message = "حساب بانکی ثبت نشده است. شبا را در تنظیمات یا فعال\u200cسازی حساب تکمیل کنید."
                    )
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "وجه فقط به شبای تأییدشده خودتان واریز می\u200cشود. حداقل برداشت: ",
                        style = TextStyles.subtitleStyle.copy(color = colors.textSecondary)
                    )
                    // The minimum payout comes from the wallet's limits and is drawn right after
                    // the sentence in the same row.
                    priceText(
                        wallet.limits.minPayoutIrr,
                        style = TextStyles.subtitleStyle
                    )
                }

                AppButton(
                    text = "درخواست برداشت",
                    onClick = remember(navigator) { NavigationLambda(navigator, 29) },
                    style = ButtonStyle.Secondary,
                    fullWidth = true,
                    enabled = withdrawEnabled
                )

                // The extra action row, to the seller's settings where the bank account is set,
                // appears only while withdrawal is disabled.
                if (!withdrawEnabled) {
                    DisputeUi.renderActionRow(Modifier, remember(navigator) { NavigationLambda(navigator, 12) }) {
                        Text("تنظیمات حساب بانکی", style = TextStyles.bodyStyle)
                    }
                }
            }
            else -> { // wallet summary for the loaded wallet
                // This is the only branch that reads p1, which must be the SellerWallet; here
                // payload holds the NavController, unlike kind 5 where it sits in secondary.
                val wallet = p1 as SellerWallet
                val navigator = payload as NavController
                val filterState = extra as MutableState<TransactionType?>
                val onFinishLoading = secondary as PagingState

                // The summary gets the filter's current value and an object built from
                // filterState, remembered per state instance; flag and the PagingState pass
                // through unchanged.
                SellerWalletSummary(
                    navigator,
                    wallet,
                    flag,
                    filterState.value,
                    remember(filterState) { LiveDataSetter(filterState, 24) },
                    onFinishLoading
                )
            }
        }
    }
}
