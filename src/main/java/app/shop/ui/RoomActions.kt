package app.shop.ui

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.AddShoppingCart
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.api.ApiException
import app.api.randomId
import app.deeplink.DeepLinkParser
import app.dispute.ui.logException
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.NoticeLevel
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.formatAmount
import app.ui.util.formatWithSeparators
import app.ui.util.toPersianDigits
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.BidBody
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.Reservation

/** Called when a room action finds the session gone. */
fun interface UnauthorizedHandler {
    fun onUnauthorized()
}

/** What a reservation needs besides the offer: where a viewer whose session ended signs in again. */
class ReserveSpec(private val navigator: NavController, private val route: String) : UnauthorizedHandler {
    override fun onUnauthorized() {
        navigator.navigate("login?next=" + Uri.encode(route))
    }
}

/** What the viewer must complete (profile or identity) before buying, as the server words it. */
fun ApiException.needsSetupInfo(): String = userMessage()

/** Opens the product page of a lot. */
fun openLotProduct(navigator: NavController, lot: AuctionLot) = navigator.navigate(DeepLinkParser.productRoute(lot.product.id))

/** Opens the product page of an offer. */
fun openOffer(navigator: NavController, offer: FirstNOffer) = navigator.navigate(DeepLinkParser.productRoute(offer.product.id))

/** The wallet chip was tapped: show the top-up prompt ([fromChip] tells it from a shortfall). */
fun openWallet(topUpShown: MutableState<Boolean>, fromChip: MutableState<Boolean>) {
    fromChip.value = true
    topUpShown.value = true
}

/** Marks a button the viewer is most likely to want. */
@Composable
fun Modifier.highlighted(on: Boolean): Modifier =
    if (on) border(2.dp, appColors().accent, AppShapes.small) else this

/**
 * Places a bid of the typed amount (or the minimum when nothing is typed) on [lot]. A too-low bid
 * fills [bidLimitState] with (attempted, minimum allowed); a short wallet raises [balanceState];
 * a missing profile or identity check puts the server's message in [currentBidState].
 */
internal fun submitBid(
    lot: AuctionLot,
    session: ConnectionErrorState,
    isInputValid: (Any?) -> Any?,
    bidAmountState: MutableState<Long?>,
    loadingState: MutableState<Boolean>,
    onResetForm: (String) -> Unit,
    onInfoChange: (String) -> Unit,
    onCloseSheet: (String) -> Unit,
    minAmount: Long,
    onUpdateMessage: () -> Unit,
    bidLimitState: MutableState<Pair<Long, Long>?>,
    balanceState: MutableState<Boolean>,
    limitState: MutableState<Boolean>,
    currentBidState: MutableState<String?>,
) {
    val amount = bidAmountState.value ?: minAmount
    if (loadingState.value || amount < minAmount || !session.checkConnected()) return
    loadingState.value = true
    ApiClientProvider.scope.launch {
        try {
            ApiClientProvider.client().placeBid(lot.id, BidBody(amount), randomId())
            bidLimitState.value = null
            bidAmountState.value = null
            isInputValid(true)
            onUpdateMessage()
            onInfoChange("پیشنهاد شما ثبت شد؛ شما بالاترین پیشنهاد را دارید")
        } catch (error: CancellationException) {
            throw error
        } catch (error: ApiException) {
            when (error.label) {
                "BID_TOO_LOW" -> {
                    bidLimitState.value = Pair(amount, error.detailLong("minAcceptableIrr") ?: minAmount)
                    onUpdateMessage()
                }
                "INSUFFICIENT_FUNDS" -> {
                    limitState.value = false
                    balanceState.value = true
                    onCloseSheet("موجودی قابل استفاده کافی نیست. پیشنهاد شما ثبت نشد.")
                }
                "KYC_REQUIRED", "PROFILE_INCOMPLETE" -> currentBidState.value = error.needsSetupInfo()
                else -> onResetForm(error.userMessage())
            }
        } catch (error: Throwable) {
            logException(error)
        } finally {
            loadingState.value = false
        }
    }
}

/** Reserves one unit of [offer] through [ClaimOfferCoroutine]; the states and callbacks are its own. */
@Suppress("UNCHECKED_CAST")
internal fun reserveOffer(
    offer: FirstNOffer,
    spec: ReserveSpec,
    scope: CoroutineScope,
    loadingState: MutableState<Boolean>,
    onSuccess: (Any?) -> Unit,
    onOfferClosed: () -> Unit,
    onRefresh: () -> Unit,
    messageState: MutableState<Pair<NoticeLevel, String>?>,
    reservationState: MutableState<*>,
    onReserved: (Any?) -> Unit,
    needsSetupState: MutableState<*>,
    again: Boolean,
) {
    if (loadingState.value) return
    // A second unit starts from a clean notice; the paid reservation stays on screen until the new one arrives.
    if (again) messageState.value = null
    loadingState.value = true
    scope.launch {
        ClaimOfferCoroutine(
            offer, onSuccess, onOfferClosed, onRefresh, offer, spec, messageState,
            reservationState as MutableState<Reservation?>, onReserved as ((Reservation?) -> Reservation?) -> Unit,
            needsSetupState as MutableState<Any?>, loadingState,
        ).claim()
    }
}

/**
 * Pays [reservation] from the wallet through [ConfirmReservationCoroutine]. The idempotency key in
 * [pendingKey] is made here when there is none and kept until the server has answered.
 */
@Suppress("UNCHECKED_CAST")
internal fun payFromWallet(
    reservation: Reservation,
    scope: CoroutineScope,
    loadingState: MutableState<Boolean>,
    pendingKey: MutableState<*>,
    onReservationUpdate: (Any?) -> Unit,
    onPaid: (Any?) -> Unit,
    onMessage: (Any?) -> Unit,
    insufficientState: MutableState<Boolean>,
) {
    if (loadingState.value) return
    val key = pendingKey as MutableState<String?>
    if (key.value == null) key.value = randomId()
    loadingState.value = true
    scope.launch {
        ConfirmReservationCoroutine(
            reservation, onReservationUpdate as ((Reservation?) -> Reservation?) -> Unit, onPaid, onMessage,
            key, insufficientState, loadingState,
        ).confirm()
    }
}

@Composable
fun QueueIcon() = Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)

@Composable
fun WalletIcon() = Icon(Icons.Outlined.AccountBalanceWallet, contentDescription = null)

@Composable
fun ReserveIcon() = Icon(Icons.Filled.AddShoppingCart, contentDescription = null)

/** How much of an offer is left and the price of the next rank. */
@Composable
fun CountdownRing(offer: FirstNOffer, modifier: Modifier?, showPrice: Boolean) {
    val theme = appColors()
    val taken = offer.soldCount + offer.reservedCount
    val rank = offer.nextRank
    Text(
        "${formatWithSeparators(taken)} از ${formatWithSeparators(offer.quantity)} رزرو شده" +
            if (showPrice && rank != null) " · نفر ${toPersianDigits(rank)}: ${formatAmount(offer.nextPriceIrr, true)}" else "",
        modifier ?: Modifier,
        style = TextStyles.captionStyle,
        color = theme.textSecondary,
    )
}

/** Opens the order a paid reservation made. */
@Composable
fun ReceiptAction(reservation: Reservation, navigator: NavController) {
    val orderId = reservation.orderId ?: return
    AppButton("مشاهدهٔ سفارش", { navigator.navigate(DeepLinkParser.orderRoute(orderId)) }, style = ButtonStyle.Secondary, size = ButtonSize.Sm)
}

/** The rank and price a paid reservation was bought at. */
@Composable
fun ReservationReceipt(reservation: Reservation) {
    Text(
        "نفر ${toPersianDigits(reservation.rank)} · ${formatAmount(reservation.priceIrr, true)}",
        style = TextStyles.subtitleStyle,
        color = appColors().textSecondary,
    )
}

/** How much the wallet is short of a payment. */
@Composable
fun ShortfallText(shortfallIrr: Long) {
    Text("${formatAmount(shortfallIrr, true)} کم دارید؛ کیف پول را شارژ کنید.", style = TextStyles.subtitleStyle, color = appColors().textSecondary)
}

/** Who won a closed lot and at what price. */
@Composable
fun wonLotDetails(lot: AuctionLot) {
    Text(
        "فروخته شد به ${lot.highBidderHandle ?: "—"} با ${formatAmount(lot.highBidIrr, true)}",
        style = TextStyles.subtitleStyle,
        color = appColors().textSecondary,
    )
}

/** Puts the lowest allowed amount in the bid field. */
@Composable
fun bidLimitAction(minAllowed: Long, bidAmountState: MutableState<Long?>, bidLimitState: MutableState<Pair<Long, Long>?>) {
    AppButton(
        "پیشنهاد با ${formatAmount(minAllowed, true)}",
        {
            bidAmountState.value = minAllowed
            bidLimitState.value = null
        },
        style = ButtonStyle.Secondary,
        size = ButtonSize.Sm,
    )
}

/** The attempted amount next to the lowest allowed one. */
@Composable
fun bidLimitDetails(attempted: Long, minAllowed: Long) {
    Text(
        "پیشنهاد شما: ${formatAmount(attempted, true)} · حداقل مجاز: ${formatAmount(minAllowed, true)}",
        style = TextStyles.subtitleStyle,
        color = appColors().textSecondary,
    )
}
