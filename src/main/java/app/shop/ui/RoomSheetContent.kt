/*
 * Renders the room sheet's body inside a caller's column: a header row with the offer title,
 * reference price and stock, plus wallet and queue actions, then a stack of notices and purchase
 * controls. The constructor takes the offer, live detail, room snapshot and reservation data,
 * callbacks and several MutableState flags. invoke reads these on each composition and picks which
 * blocks to show from whether an offer exists, the live status, whether the viewer owns the room,
 * and the reservation's flag and status. The flags are shared with payFromWallet and reserveOffer,
 * which receive them as arguments, while the sheet itself only sets walletState and cancelable and
 * reads isProcessing and refundable for button loading.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.LiveDetail
import shop.besarfeh.core.network.model.Reservation
import shop.besarfeh.core.network.model.RoomSnapshot
import app.ui.components.AppShapes
import app.ui.components.ColorPalette
import app.ui.components.animatedCounter
import app.ui.components.TextStyles
import app.ui.components.NoticeLevel
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.priceText
import app.ui.components.AppButton
import app.ui.components.Notice
import app.dispute.ui.WalletCard
import app.ui.util.formatAmount
import app.ui.util.formatWithSeparators
import app.ui.util.toPersianDigits
import app.ui.util.formatPercent
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.ReservationStatus

/**
 * Content of the room sheet: offer header with wallet and queue actions,
 * status notices and the reservation / payment controls.
 */
class RoomSheetContent(
    val offer: FirstNOffer?,
    val liveDetail: LiveDetail,
    val roomSnapshot: RoomSnapshot,
    val hasReservation: Boolean,
    val reservation: Reservation?,
    val theme: ColorPalette,
    val reservationReleased: Boolean,
    val walletBalance: Long,
    val payState: kotlinx.coroutines.CoroutineScope,
    val onReserveClick: (Any?) -> Unit,
    val onCancelClick: (Any?) -> Unit,
    val onWalletClick: (Any?) -> Unit,
    val canReserveExtra: Boolean,
    val isLimited: Boolean,
    val extraPrice: Long?,
    val buttonText: String,
    val spec: ReserveSpec,
    val onConfirmAction: () -> Unit,
    val onCancelAction: () -> Unit,
    val scope: androidx.navigation.NavController,
    val onSellClick: () -> Unit,
    val walletState: MutableState<Boolean>,
    val messageState: MutableState<Pair<NoticeLevel, String>?>,
    val isProcessing: MutableState<Boolean>,
    val loadingFlag: MutableState<*>,
    val cancelable: MutableState<Boolean>,
    val refundable: MutableState<Boolean>,
    val priceGuard: MutableState<*>,
) {
    /**
     * Because this is an operator extension on ColumnScope declared as a member, it can only be
     * called where this instance and a ColumnScope are both receivers. Each top-level child is
     * emitted straight into the caller's column, in the order written, with no wrapper of its own.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the title column take whatever width is left after the wallet and
            // queue row is measured, so a long title is cut to one line instead of pushing the
            // actions off the row.
            Column(Modifier.weight(1f)) {
                if (offer == null) {
                    Text(
                        "تخفیف نفرات اول",
                        style = TextStyles.titleStyle,
                    )
                } else {
                    // This local copy is the one the click lambda captures, so the title, the
                    // lambda and the price row all read the same non-null offer.
                    val o = offer
                    Text(
                        o.product.title,
                        modifier = Modifier.clickable(role = Role.Button) { openOffer(scope, o) },
                        maxLines = 1,
                        style = TextStyles.titleStyle,
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "قیمت مرجع ",
                            style = TextStyles.bodyStyle.copy(color = theme.textSecondary),
                        )
                        priceText(o.referencePriceIrr, withUnit = true, style = TextStyles.bodyStyle)
                        // Available and total quantity are both passed through
                        // formatWithSeparators, giving a single "available of total" stock line
                        // after the reference price.
                        Text(
                            text = " · موجودی ${formatWithSeparators(o.availableCount)} از ${formatWithSeparators(o.quantity)}",
                            style = TextStyles.bodyStyle.copy(color = theme.textSecondary),
                        )
                    }
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The wallet card appears only when the snapshot carries a wallet. Tapping it sets
                // walletState to true, and nothing in this sheet sets it back to false.
                roomSnapshot.wallet?.let {
                    WalletCard(it.availableIrr, { walletState.value = true }, null, false)
                }
                // The queue button hands control straight to onSellClick. It touches none of the
                // shared state.
                AppButton(
                    "صف",
                    onSellClick,
                    style = ButtonStyle.Secondary,
                    size = ButtonSize.Sm,
                    icon = { QueueIcon() },
                )
            }
        }
        // This shows only while the live is running and no offer is set. An ended live shows the
        // next notice instead, because the status cannot match both checks.
        if (offer == null && liveDetail.status == LiveStatus.LIVE) {
            Notice(
                level = NoticeLevel.Info,
                message = "فروش کالای بعدی هنوز شروع نشده است.",
            )
        }
        if (liveDetail.status == LiveStatus.ENDED) {
            Notice(
                level = NoticeLevel.Neutral,
                message = "این لایو پایان یافته و رزرو جدیدی پذیرفته نمی\u200cشود.",
            )
        }
        // Ownership comes from the snapshot. isSeller blocks the pay, reserve and extra-reserve
        // controls further down, but not the reservation summary or the status notices.
        val isSeller = roomSnapshot.isOwner
        if (isSeller) {
            Notice(
                level = NoticeLevel.Info,
                message = "شما فروشنده\u0654 این لایو هستید و نمی\u200cتوانید خرید کنید.",
            )
        }
        if (offer != null) {
            // The countdown ring needs an offer, so nothing is drawn between offers.
            CountdownRing(offer, null, true)
        }
        // messageState is read during composition, so when reserveOffer writes it, the sheet
        // recomposes and shows the notice. The pair's first value is the level and the second is
        // the text, and null hides the notice.
        val message = messageState.value
        if (message != null) {
            Notice(level = message.first, message = message.second)
        }
        // Both the flag and a non-null reservation are required. If hasReservation is true but
        // reservation is null, no summary appears.
        if (hasReservation && reservation != null) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(AppShapes.medium)
                    .background(theme.bgSecondary)
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            ) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                        // The rank is turned into Persian digits, so rank 3 reads as "۳".
                        val position = toPersianDigits(reservation.rank)
                        // A positive discountBps shows the formatted discount, while 0 or below
                        // shows the reference-price label.
                        val discount = reservation.discountBps
                        Text(
                            text = "نفر $position · ${if (discount > 0) "${formatPercent(discount)} تخفیف" else "قیمت مرجع"} · ",
                            style = TextStyles.labelStyle,
                        )
                        priceText(reservation.priceIrr, style = TextStyles.labelStyle)
                    }
                    animatedCounter(reservation.expiresAt, count = 10, style = TextStyles.labelStyle)
                }
                Text(
                    text = "تخفیف شما تا پایان زمان نگه داشته می\u200cشود. پیش از پایان مهلت تأیید کنید؛ شارژ کیف پول مهلت را تمدید نمی\u200cکند.",
                    modifier = Modifier.padding(top = 4.dp),
                    style = TextStyles.subtitleStyle,
                )
            }
        }
        // This notice does not depend on hasReservation, so it can appear above the reserve button
        // to let the user reserve again.
        if (reservationReleased) {
            Notice(
                level = NoticeLevel.Warning,
                title = "رزرو شما آزاد شد",
                message = "مهلت پرداخت تمام شد؛ جایگاه و موجودی آزاد شدند. می\u200cتوانید دوباره رزرو کنید، البته قیمت ممکن است تغییر کرده باشد.",
            )
        }
        // A status of PAID_CONFIRMED implies the reservation is non-null, so the receipt action
        // and content lambdas can both use it directly.
        if (reservation?.status == ReservationStatus.PAID_CONFIRMED) {
            Notice(
                level = NoticeLevel.Success,
                title = "پرداخت تأیید شد",
                action = { ReceiptAction(reservation, scope) },
                content = { ReservationReceipt(reservation) },
            )
        }
        if (reservation?.status == ReservationStatus.CANCELED) {
            Notice(
                level = NoticeLevel.Neutral,
                message = "رزرو لغو شد.",
            )
        }
        // An open reservation can be paid from the wallet, topped up or cancelled
        if (!isSeller && hasReservation && reservation != null) {
            if (walletBalance > 0L) {
                Notice(
                    level = NoticeLevel.Warning,
                    title = "موجودی کافی نیست",
                    content = { ShortfallText(walletBalance) },
                )
            }
            // The label appends the reservation price formatted with formatAmount. The spinner
            // follows isProcessing, which payFromWallet receives along with loadingFlag,
            // walletState and all three click callbacks.
            AppButton(
                "پرداخت از کیف پول · " + formatAmount(reservation.priceIrr, true),
                {
                    payFromWallet(
                        reservation, payState, isProcessing, loadingFlag,
                        onReserveClick, onCancelClick, onWalletClick, walletState,
                    )
                },
                size = ButtonSize.Lg,
                fullWidth = true,
                loading = isProcessing.value,
                icon = { WalletIcon() },
            )
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (walletBalance > 0L) {
                    AppButton(
                        "افزایش موجودی",
                        { walletState.value = true },
                        Modifier.weight(1f),
                        ButtonStyle.Secondary,
                        fullWidth = true,
                    )
                }
                // Cancelling only sets cancelable to true and does not call onCancelClick here, so
                // any confirmation has to be driven by whoever observes that state.
                AppButton(
                    "لغو رزرو",
                    { cancelable.value = true },
                    Modifier.weight(1f),
                    ButtonStyle.Ghost,
                    fullWidth = true,
                )
            }
        }
        // A fresh reservation is offered only to a non-owner with no open reservation, no
        // confirmed payment and a current offer. After payment the block below takes over instead.
        if (!isSeller && !hasReservation && reservation?.status != ReservationStatus.PAID_CONFIRMED && offer != null) {
            // The button is highlighted only when an extra unit is allowed, not limited, and has a
            // known price. Its spinner follows refundable, which reserveOffer also receives.
            AppButton(
                buttonText,
                {
                    // This call passes again = false and the extra-unit button passes again =
                    // true. The two calls are otherwise identical.
                    reserveOffer(
                        offer, spec, payState, refundable, onWalletClick, onConfirmAction, onCancelAction,
                        messageState, loadingFlag, onReserveClick, priceGuard, again = false,
                    )
                },
                size = ButtonSize.Lg,
                fullWidth = true,
                loading = refundable.value,
                modifier = Modifier.highlighted(canReserveExtra && !isLimited && extraPrice != null),
                icon = { ReserveIcon() },
            )
            // The payment deadline comes from offer.reservationTtlSec, so a value of 120 is shown
            // as "۱۲۰" seconds.
            Text(
                text = "با رزرو، قیمت و یک عدد از موجودی برای شما نگه داشته می\u200cشود. مهلت پرداخت از کیف پول " +
                    toPersianDigits(offer.reservationTtlSec) +
                    " ثانیه است. هنوز چیزی از موجودی شما کسر نمی\u200cشود.",
                style = TextStyles.subtitleStyle.copy(color = theme.textSecondary),
            )
        }
        // An extra unit is offered only after the payment is confirmed, while an offer exists and
        // canReserveExtra is true, and never to the owner.
        if (reservation?.status == ReservationStatus.PAID_CONFIRMED && offer != null && canReserveExtra && !isSeller) {
            // When extraPrice is non-null, formatAmount appends it to the label. When it is null,
            // the shorter label is used and the button is not highlighted.
            val label = if (extraPrice != null) {
                "رزرو یک عدد دیگر با قیمت " + formatAmount(extraPrice)
            } else {
                "رزرو یک عدد دیگر"
            }
            AppButton(
                label,
                {
                    reserveOffer(
                        offer, spec, payState, refundable, onWalletClick, onConfirmAction, onCancelAction,
                        messageState, loadingFlag, onReserveClick, priceGuard, again = true,
                    )
                },
                style = ButtonStyle.Secondary,
                fullWidth = true,
                loading = refundable.value,
                modifier = Modifier.highlighted(extraPrice != null && !isLimited),
            )
        }
    }
}
