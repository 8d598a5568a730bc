@file:JvmName("LiveUiKt")
@file:JvmMultifileClass

package app.shop.ui

import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.deeplink.DeepLinkParser
import app.dispute.ui.renderLoginGate
import app.ui.components.AnalyticsEvent
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.formatAmount
import app.ui.util.formatWithSeparators
import shop.besarfeh.core.network.model.AuctionStatus
import shop.besarfeh.core.network.model.LiveDetail

/**
 * The like button of a live with its count. A tap updates the count at once and sends the like
 * ([ToggleAction]); a signed-out viewer is sent to log in first.
 */
@Composable
fun LikeButton(
    liveId: String,
    liked: Boolean,
    likeCount: Int,
    navigator: NavController,
    onLikeChange: (Boolean?, Int) -> Unit,
    onEvent: (AnalyticsEvent) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val connection = remember { ConnectionErrorState("اتصال اینترنت برقرار نیست") }
    val toggle = ToggleAction(connection, liked, {}, onEvent, likeCount, onLikeChange, scope, busy, liveId)
    renderLoginGate(connection, navigator)
    AppButton(
        formatWithSeparators(likeCount),
        {
            if (ApiClientProvider.sessionStore.isLoggedIn()) toggle()
            else navigator.navigate("login?next=" + Uri.encode(DeepLinkParser.liveRoute(liveId)))
        },
        Modifier.semantics { LiveUiActions(likeCount, liked, 2).invoke(this) },
        style = ButtonStyle.Secondary,
        size = ButtonSize.Sm,
        icon = {
            Icon(if (liked) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder, contentDescription = null, tint = appColors().danger)
        },
    )
}

/** The colours of the hearts that rise over the room for new likes (ARGB). */
val colors: List<Long> = listOf(0xFFE53935, 0xFFEC407A, 0xFFFFB300)

/** One heart of [DemoItemGenerator]: its side offset (dp), its size and its colour (ARGB). */
class DemoItem(val id: Long, val offset: Int, val scale: Float, val color: Long)

/** The auction's results so far, each closed lot with its outcome; shown while [visible], hidden by [onClose]. */
@Composable
fun AuctionResultsSheet(visible: Boolean, onClose: () -> Unit, detail: LiveDetail, title: String) {
    if (!visible) return
    val theme = appColors()
    Notice(
        level = NoticeLevel.Neutral,
        title = title,
        action = { AppButton("باشه", onClose, style = ButtonStyle.Ghost, size = ButtonSize.Sm) },
        content = {
            for (lot in detail.lots) {
                val outcome = when (lot.status) {
                    AuctionStatus.CLOSED_WON -> "فروخته شد به ${lot.highBidderHandle ?: "—"} با ${formatAmount(lot.highBidIrr, true)}"
                    AuctionStatus.CLOSED_UNSOLD -> "فروخته نشد"
                    else -> continue
                }
                Text("${lot.product.title} · $outcome", style = TextStyles.captionStyle, color = theme.textSecondary)
            }
        },
    )
}
