/*
 * Builds the purchase area of a live room's sheet as composable content that is invoked with the
 * enclosing ColumnScope. A top row pairs a caption and price with either a reservation timer or a
 * stock count. Below it, exactly one notice or action is chosen from owner status, live status,
 * whether a first-N offer exists and whether a reservation is held. Click handlers
 * (WalletPayClick, ActionCallback, BuyClick) are kept in remember so they survive recomposition
 * until their keys change. They share the MutableState fields passed in, and isBuying and
 * errorState drive the buttons' loading flags.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.core.function.ActionCallback
import app.ui.components.AppButton
import app.dispute.ui.SheetNotice
import app.ui.util.formatWithSeparators
import app.ui.util.formatPercent
import app.ui.util.toPersianDigits
import app.ui.util.formatAmount
import shop.besarfeh.core.network.model.LiveStatus
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.animatedCounter
import app.ui.components.priceText
import app.ui.components.TextStyles
import app.ui.components.NoticeLevel
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.LiveDetail
import shop.besarfeh.core.network.model.Reservation
import shop.besarfeh.core.network.model.RoomSnapshot

/** Room sheet content: price row, reservation or stock info and the purchase action. */
class ReservationSheet(
    val room: RoomSnapshot,
    val liveDetail: LiveDetail,
    val firstOffer: FirstNOffer?,
    val reserved: Boolean,
    val reservation: Reservation?,
    val scope: CoroutineScope,
    val onReserveClick: (Any?) -> Unit,
    val onBuyClick: (Any?) -> Unit,
    val onPayClick: (Any?) -> Unit,
    val reservationReleased: Boolean,
    val typography: ColorPalette,
    val canConfirmPayment: Boolean,
    val isFirstPurchase: Boolean,
    val isExpired: Boolean,
    val navigator: NavController,
    val price: Long?,
    val fallbackText: String,
    val purchaseState: ReserveSpec,
    val onRetry: () -> Unit,
    val onDismiss: () -> Unit,
    val isBuying: MutableState<Boolean>,
    val offerState: MutableState<*>,
    val selectedState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>,
    val pendingState: MutableState<Pair<NoticeLevel, String>?>,
    val isAvailable: MutableState<*>,
) {
    /**
     * Emits the Row, then exactly one of: the owner notice, the ended notice, the not-started
     * notice, the wallet pay button, or the order and buy area with its optional released text.
     */
    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            Column(Modifier.weight(1f)) {
                // Caption priority is a held reservation (reserved and non-null), then a first-N
                // offer, then a generic label. For example, reserved=true with reservation=null
                // falls through to the offer branch.
                val caption = if (reserved && reservation != null) {
                    val position = toPersianDigits(reservation.rank)
                    // formatPercent is called only for a positive discountBps; zero or a negative
                    // value shows a fixed label instead.
                    val discount = reservation.discountBps
                    "\u0646\u0641\u0631 " + position + " \u00b7 " + if (discount > 0) {
                        formatPercent(discount) + " \u062a\u062e\u0641\u06cc\u0641"
                    } else {
                        "\u0642\u06cc\u0645\u062a \u0645\u0631\u062c\u0639"
                    }
                } else if (firstOffer != null) {
                    "\u0642\u06cc\u0645\u062a \u067e\u0644\u0647\u0654 \u0641\u0639\u0644\u06cc \u00b7 " + firstOffer.currentTier.priceLabel
                } else {
                    "\u062a\u062e\u0641\u06cc\u0641 \u0646\u0641\u0631\u0627\u062a \u0627\u0648\u0644"
                }
                Text(
                    caption,
                    maxLines = 1,
                    style = TextStyles.captionStyle.copy(color = typography.textSecondary),
                )
                // Mirrors the caption's condition, so a reservation's priceIrr takes precedence
                // over the price parameter; a null price with no reservation shows a placeholder.
                if (reserved && reservation != null) {
                    priceText(reservation.priceIrr, style = TextStyles.bodyStyle)
                } else if (price == null) {
                    Text("\u2014", style = TextStyles.bodyStyle)
                } else {
                    priceText(price, style = TextStyles.bodyStyle)
                }
            }
            // The right column follows the same priority: reservation.expiresAt passed to
            // animatedCounter, else the offer's availableCount and quantity formatted by
            // formatWithSeparators, else nothing.
            if (reserved && reservation != null) {
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        "\u0645\u0647\u0644\u062a \u0631\u0632\u0631\u0648",
                        style = TextStyles.captionStyle.copy(color = typography.textSecondary),
                    )
                    animatedCounter(reservation.expiresAt, Modifier, 10, TextStyles.bodyStyle)
                }
            } else if (firstOffer != null) {
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        "\u0645\u0648\u062c\u0648\u062f\u06cc",
                        style = TextStyles.captionStyle.copy(color = typography.textSecondary),
                    )
                    Text(
                        formatWithSeparators(firstOffer.availableCount) + " \u0627\u0632 " + formatWithSeparators(firstOffer.quantity),
                        style = TextStyles.bodyStyle,
                    )
                }
            }
        }
        // The owner check comes before the live status check, so an owner sees only this notice
        // even when the live has ended.
        if (room.isOwner) {
            SheetNotice("\u0634\u0645\u0627 \u0641\u0631\u0648\u0634\u0646\u062f\u0647\u0654 \u0627\u06cc\u0646 \u0644\u0627\u06cc\u0648 \u0647\u0633\u062a\u06cc\u062f \u0648 \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u062e\u0631\u06cc\u062f \u06a9\u0646\u06cc\u062f.")
        } else {
            val status = liveDetail.status
            // Purchase UI appears only for statuses other than ENDED and CANCELED; those two fall
            // to the final notice.
            if (status != LiveStatus.ENDED && status != LiveStatus.CANCELED) {
                // Because this check comes first, a missing offer hides the pay button even when a
                // reservation is held.
                if (firstOffer == null) {
                    SheetNotice("\u0641\u0631\u0648\u0634 \u06a9\u0627\u0644\u0627\u06cc \u0628\u0639\u062f\u06cc \u0647\u0646\u0648\u0632 \u0634\u0631\u0648\u0639 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.")
                } else if (reserved && reservation != null) {
                    val payText = "\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u00b7 " +
                        formatAmount(reservation.priceIrr, true)
                    // Reading isBuying.value during composition subscribes to it, so when the
                    // click handler changes it, the button's loading flag updates.
                    val paying = isBuying.value
                    // The MutableState objects are passed to WalletPayClick as objects rather than
                    // as values, so they are not part of the remember keys; a new reservation,
                    // scope or callback rebuilds the handler.
                    val onPay = remember(reservation, scope, onReserveClick, onBuyClick, onPayClick) {
                        WalletPayClick(
                            reservation,
                            scope,
                            isBuying,
                            offerState,
                            onReserveClick,
                            onBuyClick,
                            onPayClick,
                            selectedState,
                            0,
                        )
                    }
                    AppButton(
                        payText,
                        onPay,
                        size = ButtonSize.Lg,
                        fullWidth = true,
                        loading = paying,
                        icon = ReservationSheetIcons.pay,
                    )
                } else {
                    // reservationReleased only adds text above the button; it does not change
                    // which button follows.
                    if (reservationReleased) {
                        Text(
                            "\u0631\u0632\u0631\u0648 \u0634\u0645\u0627 \u0622\u0632\u0627\u062f \u0634\u062f\u061b \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0631\u0632\u0631\u0648 \u06a9\u0646\u06cc\u062f.",
                            Modifier.fillMaxWidth(),
                            style = TextStyles.bodyStyle.copy(color = typography.textSecondary, textAlign = TextAlign.Center),
                        )
                    }
                    // The order button needs canConfirmPayment, a reservation with an orderId, and
                    // either a non-first purchase or an expired offer. For example,
                    // isFirstPurchase=true with isExpired=false falls through to the buy button.
                    // The safe call covers reserved=false with a non-null reservation.
                    if (canConfirmPayment && reservation?.orderId != null && (!isFirstPurchase || isExpired)) {
                        // The handler is rebuilt only when navigator or reservation changes.
                        val onOpenOrder = remember(navigator, reservation) {
                            ActionCallback(15, navigator, reservation)
                        }
                        AppButton(
                            "\u067e\u0631\u062f\u0627\u062e\u062a \u062a\u0623\u06cc\u06cc\u062f \u0634\u062f \u00b7 \u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u0633\u0641\u0627\u0631\u0634",
                            onOpenOrder,
                            style = ButtonStyle.Secondary,
                            size = ButtonSize.Lg,
                            fullWidth = true,
                        )
                    } else {
                        // With canConfirmPayment, a fixed prefix is followed by
                        // formatAmount(price, true), and a null price leaves only the prefix.
                        // Otherwise the caller's fallbackText is used unchanged.
                        val buyText = if (canConfirmPayment) {
                            "\u06cc\u06a9 \u0639\u062f\u062f \u062f\u06cc\u06af\u0631 \u0628\u0627 \u0642\u06cc\u0645\u062a " +
                                (price?.let { formatAmount(it, true) } ?: "")
                        } else {
                            fallbackText
                        }
                        // The buy button is Secondary when a payment can be confirmed and Primary
                        // otherwise.
                        val buttonStyle = if (canConfirmPayment) ButtonStyle.Secondary else ButtonStyle.Primary
                        // The loading flag reads errorState, the same state object handed to
                        // BuyClick, so changes made there recompose this button.
                        val loading = errorState.value
                        // The highlight requires a first purchase, an offer that has not expired
                        // and a known price. For example, isFirstPurchase=true, isExpired=false
                        // and price=null gives no highlight.
                        val highlight = isFirstPurchase && !isExpired && price != null
                        // The keys list the non-state inputs, so a new offer, purchaseState, scope
                        // or callback rebuilds BuyClick; the shared MutableState objects are
                        // passed by reference.
                        val onBuy = remember(firstOffer, purchaseState, scope, onReserveClick, onPayClick, onRetry, onDismiss) {
                            BuyClick(
                                firstOffer,
                                purchaseState,
                                scope,
                                errorState,
                                onPayClick,
                                onRetry,
                                onDismiss,
                                pendingState,
                                offerState,
                                onReserveClick,
                                isAvailable,
                                0,
                            )
                        }
                        AppButton(
                            buyText,
                            onBuy,
                            style = buttonStyle,
                            size = ButtonSize.Lg,
                            fullWidth = true,
                            loading = loading,
                            modifier = Modifier.highlighted(highlight),
                            icon = ReservationSheetIcons.buy,
                        )
                    }
                }
            } else {
                // Reached for both ENDED and CANCELED, and only when the viewer is not the owner.
                SheetNotice("\u0627\u06cc\u0646 \u0644\u0627\u06cc\u0648 \u067e\u0627\u06cc\u0627\u0646 \u06cc\u0627\u0641\u062a\u0647 \u0627\u0633\u062a.")
            }
        }
    }
}
