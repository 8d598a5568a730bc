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
import app.dispute.ui.AccountScreen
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.Reservation
import shop.besarfeh.core.network.model.RoomSnapshot
import shop.besarfeh.core.network.model.Tier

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
 * Places a bid of the typed amount (or the minimum when nothing is typed) on [lot] through
 * [AccountScreen.launchLotFetch]: a too-low bid fills [bidLimitState] with (current high bid,
 * minimum allowed); a short wallet raises [balanceState]; a missing profile or identity check puts
 * the server's message in [currentBidState]. [isInputValid] gets the room update of the outcome.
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
) = AccountScreen.launchLotFetch(
    lot, session, ApiClientProvider.scope, bidAmountState, loadingState, { isInputValid(it) }, {}, onInfoChange, minAmount,
    onUpdateMessage, bidLimitState, balanceState, limitState, currentBidState, null,
)

/** What the server said of a too-low bid: the lot's current high bid and the lowest bid it takes now. */
class LotBidUpdate(val highIrr: Long, val minIrr: Long) : (Any?) -> Any? {
    /** The room with its current lot at these amounts. */
    override fun invoke(room: Any?): Any? = (room as RoomSnapshot).let { s ->
        s.copy(currentLot = s.currentLot?.copy(highBidIrr = highIrr, minNextBidIrr = minIrr))
    }
}

/** The viewer's standing on the current lot, as the bid panel's status card shows it. */
enum class BidStatus { Leading, Outbid }

/** A bid of [amount] went through or was refused as too low: the room is fetched again (lead, hold, wallet). */
fun AsyncStateHolder<RoomSnapshot>.placeBid(amount: Long) = refresh(true)

/** A claim of [quantity] units (a reservation or its payment) went through: the room is fetched again. */
fun AsyncStateHolder<RoomSnapshot>.claimOffer(quantity: Int) = refresh(true)

/** The tier the next buyer of this offer falls in; null once every rank is taken. */
val FirstNOffer.currentTier: Tier?
    get() = tiers.firstOrNull { tier -> nextRank?.let { it in tier.rankFrom..tier.rankTo } == true }

/** The price of a tier with its unit; a dash without one. */
val Tier?.priceLabel: String get() = formatAmount(this?.priceIrr, true)

/** Pays [reservation] from the wallet when clicked ([payFromWallet]). */
class WalletPayClick(
    private val reservation: Reservation,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val pendingKey: MutableState<*>,
    private val onReservationUpdate: (Any?) -> Unit,
    private val onPaid: (Any?) -> Unit,
    private val onMessage: (Any?) -> Unit,
    private val insufficientState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = payFromWallet(reservation, scope, loadingState, pendingKey, onReservationUpdate, onPaid, onMessage, insufficientState)
}

/** Reserves one unit of [offer] when clicked ([reserveOffer]); a null offer does nothing. */
class BuyClick(
    private val offer: FirstNOffer?,
    private val spec: ReserveSpec,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val onSuccess: (Any?) -> Unit,
    private val onOfferClosed: () -> Unit,
    private val onRefresh: () -> Unit,
    private val messageState: MutableState<Pair<NoticeLevel, String>?>,
    private val reservationState: MutableState<*>,
    private val onReserved: (Any?) -> Unit,
    private val needsSetupState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (offer != null) reserveOffer(offer, spec, scope, loadingState, onSuccess, onOfferClosed, onRefresh, messageState, reservationState, onReserved, needsSetupState, again = false)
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

/** The icons of the room's purchase buttons. */
object ReservationSheetIcons {
    val pay: @Composable () -> Unit = { WalletIcon() }
    val buy: @Composable () -> Unit = { ReserveIcon() }
}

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

/** The lot's current high bid next to the lowest bid allowed now. */
@Composable
fun bidLimitDetails(highIrr: Long, minAllowed: Long) {
    Text(
        "بالاترین پیشنهاد فعلی: ${formatAmount(highIrr, true)} · حداقل مجاز: ${formatAmount(minAllowed, true)}",
        style = TextStyles.subtitleStyle,
        color = appColors().textSecondary,
    )
}
