/*
 * Helpers and composables for the live room overlay. Extension properties on LiveDetail find the
 * item now on sale and the pending queue. LiveRoomState holds a toggled pick, and LiveOverlay
 * draws that pick's title and price through itemTitle and itemPrice. LiveItemsPanel shows the
 * current item and the next ones, and reports taps and product opens through its callbacks.
 * ChatMessages shows the comments and CommentInput posts them. The rest are small labels, buttons
 * and navigation shortcuts.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.outlined.RemoveRedEye
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import android.net.Uri
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.deeplink.DeepLinkParser
import app.ui.components.AppShapes
import app.ui.components.AppTextField
import app.ui.components.TextStyles
import app.ui.util.formatAmount
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.AuctionStatus
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.LiveComment
import shop.besarfeh.core.network.model.LiveDetail
import shop.besarfeh.core.network.model.OfferStatus
import shop.besarfeh.core.network.model.StoreSummary

/** The lot or offer now on sale in a live; null between items. */
val LiveDetail.currentItem: Any?
    get() = lots.firstOrNull { it.status == AuctionStatus.ACTIVE } ?: offers.firstOrNull { it.status == OfferStatus.ACTIVE }

/** The lots and offers still waiting their turn, in the seller's order. */
val LiveDetail.queuedItems: List<Any>
    get() = lots.filter { it.status == AuctionStatus.PENDING }.sortedBy { it.position } +
        offers.filter { it.status == OfferStatus.PENDING }.sortedBy { it.position }

/** What the seller said about how the live ended (its cancel reason). */
val LiveDetail.resultNote: String?
    get() = cancelReason

/** The item the viewer picked in the room's item panel. */
class LiveRoomState {
    /**
     * Holds an AuctionLot, a FirstNOffer or null. It is Compose state, so LiveOverlay redraws
     * whenever it changes.
     */
    val selected = mutableStateOf<Any?>(null)

    /**
     * Works as a toggle. With A selected, select(A) clears the pick and select(B) switches it to
     * B. When nothing is picked, select(null) leaves it null because null == null.
     */
    fun select(item: Any?) {
        selected.value = if (selected.value == item) null else item
    }
}

/**
 * Anything that is not a lot or an offer, null included, gets an empty title rather than failing.
 */
private fun itemTitle(item: Any?): String = when (item) {
    is AuctionLot -> item.product.title
    is FirstNOffer -> item.product.title
    else -> ""
}

/**
 * A lot shows its high bid, or its start price while it has no bid. An offer shows its next price,
 * or its reference price when there is none. Any other value gives null, which goes to
 * formatAmount unchanged.
 */
private fun itemPrice(item: Any?): Long? = when (item) {
    is AuctionLot -> item.highBidIrr ?: item.startPriceIrr
    is FirstNOffer -> item.nextPriceIrr ?: item.referencePriceIrr
    else -> null
}

/** A translucent pill button over the video. */
@Composable
fun ExitButton(text: String, onClick: () -> Unit, icon: @Composable () -> Unit) {
    // clickable comes after clip and background but before padding, so the whole pill, padding
    // included, takes the tap and ripples inside the circle.
    Row(
        Modifier.clip(CircleShape).background(Color.Black.copy(alpha = 0.5f))
            .clickable(role = Role.Button, onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is boxed to 16 dp so any icon lambda passed in sits at a fixed size next to the
        // one-line caption.
        Box(Modifier.size(16.dp)) { icon() }
        Text(text, style = TextStyles.captionStyle.copy(color = Color.White), maxLines = 1)
    }
}

/** Avatar and name of a store (and its city unless [compact]); [onClick] gets the store's id. */
@Composable
fun StoreSummaryItem(
    store: StoreSummary,
    modifier: Modifier = Modifier,
    avatarSize: Dp = 40.dp,
    onClick: ((String) -> Unit)? = null,
    compact: Boolean = false,
) {
    // A clickable with the Button role is added only when onClick is given. Otherwise the caller's
    // modifier is used as is, with no ripple or click semantics.
    Row(
        if (onClick != null) modifier.clickable(role = Role.Button) { onClick(store.id) } else modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The gray circle always draws, so it shows while the image loads and stays as the avatar
        // when avatarUrl is null.
        Box(Modifier.size(avatarSize).clip(CircleShape).background(Color.Gray)) {
            if (store.avatarUrl != null) AsyncImage(store.avatarUrl, null, Modifier.size(avatarSize))
        }
        Column {
            Text(store.name, style = TextStyles.labelStyle, color = LocalContentColor.current, maxLines = 1)
            // The city line is dropped both in compact mode and when the store has no city.
            if (!compact && store.city != null) Text(store.city, style = TextStyles.captionStyle, color = LocalContentColor.current, maxLines = 1)
        }
    }
}

/** The live's status as a small label over the video. */
@Composable
fun StatusLabel(text: String) {
    // Clip, then background, then padding, so the red fill covers the padded pill and the text
    // sits inside it.
    Text(
        text,
        Modifier.clip(CircleShape).background(Color(0xFFE53935)).padding(horizontal = 8.dp, vertical = 2.dp),
        style = TextStyles.captionStyle.copy(color = Color.White),
    )
}

fun viewersIcon(): ImageVector = Icons.Outlined.RemoveRedEye

/** The picked item of the item panel, with its price. */
@Composable
fun LiveOverlay(state: LiveRoomState, modifier: Modifier) {
    // Returns before any layout when nothing is picked, so the overlay takes no space at all.
    val item = state.selected.value ?: return
    Column(
        modifier.widthIn(max = 220.dp).clip(AppShapes.small).background(Color.Black.copy(alpha = 0.6f)).padding(8.dp),
    ) {
        Text(itemTitle(item), style = TextStyles.labelStyle.copy(color = Color.White), maxLines = 2)
        // A null price from itemPrice is passed straight to formatAmount.
        Text(formatAmount(itemPrice(item), true), style = TextStyles.captionStyle.copy(color = Color.White))
    }
}

/**
 * The item now on sale and the next ones; tapping one picks it ([onItemSelected]), its product
 * opens with [onItemAction] (product id, position in the panel).
 */
@Composable
fun LiveItemsPanel(
    liveId: String,
    current: Any?,
    queued: List<Any>,
    navigator: NavController,
    onItemAction: (String, Int) -> Unit,
    onItemSelected: (Any?) -> Unit,
) {
    // Shows at most three rows: the current item if there is one, then the first two queued. For
    // example, with no current item and five queued items you get two rows; with a current item
    // and one queued item you also get two.
    val items = listOfNotNull(current) + queued.take(2)
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Index 0 is the current item only when current is non-null. Otherwise it is the first
        // queued item, which is why both tests below check current != null.
        items.forEachIndexed { index, item ->
            val productId = when (item) {
                is AuctionLot -> item.product.id
                is FirstNOffer -> item.product.id
                else -> liveId
            }
            // The current item's row is darker (0.7 alpha) than the queued rows (0.4 alpha). Any
            // tap, on any row, goes to onItemSelected with the raw item.
            Text(
                itemTitle(item),
                Modifier.widthIn(max = 160.dp).clip(AppShapes.small)
                    .background(Color.Black.copy(alpha = if (index == 0 && current != null) 0.7f else 0.4f))
                    .clickable(role = Role.Button) { onItemSelected(item) }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                style = TextStyles.captionStyle.copy(color = Color.White),
                maxLines = 1,
            )
            // Only the current item gets the product link. So onItemAction is only ever called
            // with index 0, and with the live's id whenever the item is neither a lot nor an
            // offer.
            if (index == 0 && current != null) {
                Text(
                    "مشاهدهٔ کالا",
                    Modifier.clickable(role = Role.Button) { onItemAction(productId, index) },
                    style = TextStyles.captionStyle.copy(color = Color.White),
                )
            }
        }
    }
}

/** The live chat, newest at the bottom. */
@Composable
fun ChatMessages(comments: List<LiveComment>, modifier: Modifier) {
    // The list state is remembered, so the scroll position survives recompositions as new comments
    // arrive.
    val listState = rememberLazyListState()
    // Keyed on the count, so it scrolls to the last comment only when comments are added or
    // removed, not when one changes in place. The empty check avoids scrolling to index -1.
    LaunchedEffect(comments.size) { if (comments.isNotEmpty()) listState.animateScrollToItem(comments.size - 1) }
    LazyColumn(modifier, state = listState, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Keys by comment id, so each row keeps its identity when the list grows.
        items(comments, key = { it.id }) { comment ->
            Text(
                "${comment.authorHandle}: ${comment.body}",
                Modifier.clip(AppShapes.small).background(Color.Black.copy(alpha = 0.35f)).padding(horizontal = 8.dp, vertical = 4.dp),
                style = TextStyles.captionStyle.copy(color = if (comment.isSeller) Color(0xFFFFD54F) else Color.White),
            )
        }
    }
}

/**
 * The chat input of a live: posts the text as a comment (signed-out viewers go to login first)
 * and hands each posted comment's id to [onSent].
 */
@Composable
fun CommentInput(liveId: String, navigator: NavController, onSent: (String) -> Unit, modifier: Modifier) {
    val text = remember { mutableStateOf("") }
    // sending disables the button and blocks a second post while one is in flight.
    val sending = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        AppTextField(text.value, { text.value = it }, Modifier.weight(1f), placeholder = "پیام شما…", maxLength = 300)
        IconButton(
            onClick = {
                val body = text.value.trim()
                if (!ApiClientProvider.sessionStore.isLoggedIn()) {
                    // A signed-out viewer is sent to login, with the encoded room route as next,
                    // and nothing is posted.
                    navigator.navigate("login?next=" + Uri.encode(DeepLinkParser.buildRoute("lives/{id}/room", liveId)))
                } else if (body.isNotEmpty() && !sending.value) {
                    // The flag is set before launching, so a second tap in the same frame fails
                    // the check above.
                    sending.value = true
                    // PostCommentCoroutine is given both the text and sending states. Its result
                    // is cast to LiveComment, and only the comment's id reaches onSent.
                    scope.launch { PostCommentCoroutine({ onSent((it as LiveComment).id) }, liveId, body, text, sending).invoke(this) }
                }
            },
            enabled = !sending.value,
        ) {
            // The white tint matches the other overlay controls drawn on the dark video.
            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "ارسال", tint = Color.White)
        }
    }
}

/** The live's title over the top of the video. */
@Composable
fun TitleBanner(title: String, modifier: Modifier) {
    // Placed 56 dp down from the top edge, 12 dp in from the start, capped at 260 dp wide and
    // limited to one line.
    Text(
        title,
        modifier.padding(start = 12.dp, top = 56.dp).widthIn(max = 260.dp),
        style = TextStyles.labelStyle.copy(color = Color.White),
        maxLines = 1,
    )
}

/**
 * Opens the fixed "orders" route.
 */
fun NavController.openOrders() = navigate("orders")

/**
 * Opens the fixed "home" route.
 */
fun NavController.openHome() = navigate("home")
