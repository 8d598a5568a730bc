/*
 * Renders the bidding sheet for the current lot of a live auction into a caller's column. It shows
 * a header with the lot title and position, a wallet chip and a queue button, then status notices,
 * the price, a timer or status badge and the lot's stats. When showBidLimit is true it adds
 * quick-pick amounts, an amount field and a submit button. All data arrives through constructor
 * parameters. The MutableState fields are shared with the caller, so chip taps, field edits and
 * submitBid write into state that the caller also reads on the next recomposition.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlin.Function1
import app.ui.components.AppButton as actionRow
import app.shop.components.bidField
import app.ui.util.formatAmount
import app.ui.util.formatWithSeparators
import app.ui.util.formatAmount as formatTimestamp
import app.shop.components.priceRow
import app.ui.components.Notice
import app.shop.components.statCell
import app.dispute.ui.WalletCard as walletChip
import shop.besarfeh.core.network.model.AuctionStatus
import shop.besarfeh.core.network.model.LiveStatus
import androidx.navigation.NavController as AppNavigator
import app.ui.components.TextStyles
import app.ui.components.AppShapes.medium as BannerShape
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.AppShapes.small as ChipShape
import app.ui.components.ColorPalette
import app.ui.components.NoticeLevel
import app.ui.components.StatusTone
import app.ui.components.animatedCounter
import app.ui.components.priceText
import app.ui.components.statusBadge
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.LiveDetail
import shop.besarfeh.core.network.model.RoomSnapshot

/**
 * Snapshot values, callbacks and shared states for one render of the sheet. Because invoke is an
 * operator, an instance is called like a composable with the column scope it draws into.
 */
internal class AuctionRoomSheet(
    private val lot: AuctionLot?,
    private val liveDetail: LiveDetail,
    private val room: RoomSnapshot,
    private val isReserved: Boolean,
    private val colors: ColorPalette,
    private val isOutbid: Boolean,
    private val showBidLimit: Boolean,
    private val minAmount: Long,
    private val isLocked: Boolean,
    private val actionLabel: String,
    private val balanceMessage: ConnectionErrorState,
    private val isInputValid: Function1<Any?, Any?>,
    private val onResetForm: (String) -> Unit,
    private val onInfoChange: (String) -> Unit,
    private val onCloseSheet: (String) -> Unit,
    private val onUpdateMessage: () -> Unit,
    private val onErrorMessage: AppNavigator,
    private val onScrollEnd: () -> Unit,
    private val balanceState: MutableState<Boolean>,
    private val limitState: MutableState<Boolean>,
    private val bidLimitState: MutableState<Pair<Long, Long>?>,
    private val bidAmountState: MutableState<Long?>,
    private val autoBidState: MutableState<Boolean>,
    private val currentBidState: MutableState<String?>,
) {
    /**
     * Composes the sections top to bottom. The header and the live-level notices always appear;
     * everything from the price row down needs a non-null lot.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Read once into locals so that the null checks below, and the lambdas that capture them,
        // all work on the same values.
        val state = lot
        val wallet = room.wallet
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // With no current lot the header falls back to a fixed title and skips the
                // position line.
                if (state != null) {
                    Text(
                        state.product.title,
                        Modifier.clickable(role = Role.Button) { openLotProduct(onErrorMessage, state) },
                        maxLines = 1,
                        style = TextStyles.titleStyle,
                    )
                    val bidCount = state.bidCount
                    // A count of 0 or below picks the fixed no-bids text. Otherwise the count is
                    // formatted with separators, so 1200 bids shows as 1,200 followed by the
                    // label.
                    val bidInfo = if (bidCount > 0) "${formatWithSeparators(bidCount)} پیشنهاد" else "بدون پیشنهاد"
                    // Lots report 0-based positions; the counter counts from 1, against the total
                    // number of lots in the live.
                    Text(
                        "کالای ${formatWithSeparators(state.position + 1)} از ${formatWithSeparators(liveDetail.lots.size)} · $bidInfo",
                        style = TextStyles.captionStyle.copy(color = colors.textSecondary),
                    )
                } else {
                    Text("حراج", style = TextStyles.titleStyle)
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The chip appears only when the room snapshot carries a wallet. Tapping it calls
                // openWallet with balanceState and limitState.
                if (wallet != null) {
                    walletChip(wallet.availableIrr, { openWallet(balanceState, limitState) }, null, false)
                }
                // actionRow is AppButton imported under another name. This secondary button only
                // calls onScrollEnd.
                actionRow(
                    "صف",
                    onScrollEnd,
                    style = ButtonStyle.Secondary,
                    size = ButtonSize.Sm,
                    icon = { Icon(Icons.AutoMirrored.Filled.List, contentDescription = null) },
                )
            }
        }
        // Shown only while the live is running but has no current lot, between lots or before the
        // first one.
        if (state == null && liveDetail.status == LiveStatus.LIVE) {
            Notice(
                level = NoticeLevel.Info,
                message = "حراج کالای بعدی هنوز شروع نشده است. صف کالاها را ببینید و آماده باشید.",
            )
        }
        // Independent of the lot, so it can appear together with the lot's own status notices
        // below.
        if (liveDetail.status == LiveStatus.ENDED) {
            Notice(level = NoticeLevel.Neutral, message = "این لایو پایان یافته است.")
        }
        // Depends only on room.isOwner, not on any lot state. The bid controls further down are
        // still gated by showBidLimit, not by this flag.
        if (room.isOwner) {
            Notice(
                level = NoticeLevel.Info,
                message = "شما فروشنده\u0654 این لایو هستید و نمی\u200cتوانید پیشنهاد بدهید.",
            )
        }
        // Without a lot, composition of this sheet ends here.
        if (state == null) return
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            Column {
                val highBid = state.highBidIrr
                val label = if (highBid != null) "بالاترین پیشنهاد فعلی" else "هنوز پیشنهادی ثبت نشده"
                Text(label, style = TextStyles.captionStyle.copy(color = colors.textSecondary))
                // The price falls back to the start price when nobody has bid. For example, no
                // high bid and a start of 500,000 shows 500,000 under the no-bids label.
                val price = highBid ?: state.startPriceIrr
                priceRow(price, TextStyles.bodyStyle, null)
                // The bidder line is simply omitted when no handle is known.
                val bidder = state.highBidderHandle
                if (bidder != null) {
                    Text("پیشنهاددهنده: $bidder", style = TextStyles.captionStyle.copy(color = colors.textSecondary))
                }
            }
            // The countdown is shown only for ACTIVE lots, and animatedCounter runs toward endsAt.
            // Every other status gets a badge instead.
            if (state.status == AuctionStatus.ACTIVE) {
                Column(horizontalAlignment = Alignment.End) {
                    Text("زمان باقی\u200cمانده", style = TextStyles.captionStyle.copy(color = colors.textSecondary))
                    animatedCounter(state.endsAt, style = TextStyles.bodyStyle)
                }
            } else {
                // ACTIVE is already excluded by the branch above, so any status besides the three
                // named ones gets the final label.
                val statusLabel = when (state.status) {
                    AuctionStatus.PENDING -> "در صف"
                    AuctionStatus.CLOSED_WON -> "فروخته شد"
                    AuctionStatus.CLOSED_UNSOLD -> "فروخته نشد"
                    else -> "لغو شد"
                }
                // Only a won lot gets the success tone; every other badge is neutral.
                val tone = if (state.status == AuctionStatus.CLOSED_WON) StatusTone.Success else StatusTone.Neutral
                statusBadge(statusLabel, tone = tone)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Three equal-weight cells, so they split the row width evenly whatever the amounts
            // are.
            statCell("قیمت پایه", state.startPriceIrr, Modifier.weight(1f))
            statCell("حداقل افزایش", state.minIncrementIrr, Modifier.weight(1f))
            statCell("پیشنهاد بعدی از", state.minNextBidIrr, Modifier.weight(1f))
        }
        // The reserved banner is driven by the caller's flag. It places the amount from
        // room.myHoldIrr between two text fragments, all in the success colour.
        if (isReserved) {
            Row(
                modifier = Modifier.fillMaxWidth().clip(BannerShape).background(colors.successSoft)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "در حال حاضر بالاترین پیشنهاد شماست. ",
                    style = TextStyles.buttonStyle.copy(color = colors.success),
                )
                priceText(
                    room.myHoldIrr,
                    tint = colors.success,
                    style = TextStyles.buttonStyle.copy(color = colors.success),
                )
                Text(" برای شما رزرو شده است.", style = TextStyles.buttonStyle.copy(color = colors.success))
            }
        }
        // The outbid banner also comes from a caller flag and can appear together with the
        // reserved banner if both are true.
        if (isOutbid) {
            Text(
                "پیشنهاد شما پیشی گرفته شد. تا پایان زمان می\u200cتوانید دوباره پیشنهاد بدهید.",
                Modifier.fillMaxWidth().clip(BannerShape).background(colors.warningSoft)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                style = TextStyles.buttonStyle.copy(color = colors.warning),
            )
        }
        // The three status notices are mutually exclusive because each tests a different value of
        // state.status.
        if (state.status == AuctionStatus.CLOSED_UNSOLD) {
            Notice(
                level = NoticeLevel.Neutral,
                message = "این کالا بدون پیشنهاد معتبر بسته شد و فروخته نشد.",
            )
        }
        if (state.status == AuctionStatus.CLOSED_WON) {
            // The won notice uses a content lambda instead of a message, so wonLotDetails decides
            // what it shows.
            Notice(level = NoticeLevel.Neutral, content = { wonLotDetails(state) })
        }
        if (state.status == AuctionStatus.PENDING) {
            Notice(
                level = NoticeLevel.Info,
                message = "این کالا هنوز در صف است. هر وقت فروشنده آغاز کند، زمان\u200cسنج شروع می\u200cشود.",
            )
        }
        // The quick picks, amount field and submit button exist only when showBidLimit is true.
        // Inside that, the below-minimum warning needs a non-null bidLimitState. Its first value
        // is the lot's current high bid (as PlaceBidAction got it) and its second the minimum allowed.
        if (showBidLimit) {
            // The warning stays visible as long as bidLimitState is non-null. Its action hands
            // minAllowed and both shared states to bidLimitAction.
            bidLimitState.value?.let { value ->
                val attempted = value.first
                val minAllowed = value.second
                Notice(
                    level = NoticeLevel.Warning,
                    title = "پیشنهاد شما کمتر از حداقل مجاز بود",
                    action = { bidLimitAction(minAllowed, bidAmountState, bidLimitState) },
                    content = { bidLimitDetails(attempted, minAllowed) },
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Quick picks: the minimum next bid plus 0, 1, 2 or 5 increments.
                listOf(0, 1, 2, 5).forEach { step ->
                    val selected = state.minIncrementIrr * step + state.minNextBidIrr
                    // The match is exact, so a typed amount equal to a pick highlights that chip
                    // too, and any other amount leaves all chips unselected.
                    val isSelected = bidAmountState.value == selected
                    Column(
                        modifier = Modifier.weight(1f).defaultMinSize(minHeight = 44.dp).clip(ChipShape)
                            .background(if (isSelected) colors.accentSoft else colors.bg)
                            .border(1.dp, if (isSelected) colors.accent else colors.separator, ChipShape)
                            .clickable(role = Role.Button) { bidAmountState.value = selected },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(formatAmount(selected, false), maxLines = 1, style = TextStyles.labelStyle)
                        Text(
                            if (step == 0) "حداقل" else "+${formatWithSeparators(step)}×",
                            style = TextStyles.captionStyle.copy(color = colors.textSecondary),
                        )
                    }
                }
            }
            // An empty field counts as minAmount, so no error shows until a value is entered. With
            // minAmount 1,000,000, typing 900,000 shows the error; typing 1,000,000 does not.
            val minInput = bidAmountState.value ?: minAmount
            val errorText = if (minInput < minAmount) "حداقل مبلغ مجاز ${formatTimestamp(minAmount)} است." else null
            // Each edit replaces bidAmountState directly, so the field and the chips always read
            // the same value.
            bidField(
                bidAmountState.value,
                { bidAmountState.value = it },
                label = "مبلغ دلخواه شما",
                error = errorText,
            )
            actionRow(
                actionLabel,
                {
                    // The click only delegates. The lot, the form states, the callbacks and
                    // minAmount all go to submitBid, so the validation and side effects live
                    // there.
                    submitBid(
                        state, balanceMessage, isInputValid, bidAmountState, autoBidState, onResetForm,
                        onInfoChange, onCloseSheet, minAmount, onUpdateMessage, bidLimitState, balanceState,
                        limitState, currentBidState,
                    )
                },
                size = ButtonSize.Lg,
                fullWidth = true,
                loading = autoBidState.value,
                enabled = !isLocked,
                icon = { Icon(Icons.Filled.Check, contentDescription = null) },
            )
            // Without a wallet, a sign-in prompt takes the place of the balance sentence. The
            // reservation explanation is appended in both cases.
            val walletText = (wallet?.let { "موجودی قابل استفاده: ${formatTimestamp(it.availableIrr)}. " }
                ?: "برای پیشنهاد باید وارد شوید. ") +
                "مبلغ پیشنهاد پیشرو رزرو می\u200cشود (هنوز خرج نشده) و با پیشی گرفتن دیگری آزاد می\u200cشود. ثبت پیشنهاد به معنی برنده شدن نیست."
            Text(walletText, style = TextStyles.captionStyle.copy(color = colors.textSecondary))
        }
    }
}
