/*
 * Renders the parts of a dispute's detail page: the header block built from a DisputeDetail, an
 * escalation block, fixed rows for a lazy message list, and a single message row. The header shows
 * optional rows only when their fields are present (due date, outcome, hold notice, description,
 * attachments). The list pieces take a LazyItemScope receiver so the screen can place them as
 * LazyColumn items between the message rows. Navigation and link opening go through the
 * NavController and UriHandler passed in by the caller.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.AppTextField
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.TextStyles
import app.ui.components.priceText
import app.ui.components.statusBadge
import app.ui.util.TimeFormatter
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.DisputeAction
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.Message

/** The head of a dispute: its status, reason, order, claim, deadline, outcome and the buyer's evidence. */
@Composable
fun DisputeDetailContent(detail: DisputeDetail, palette: ColorPalette, nav: NavController, status: StatusLabel?, uriHandler: UriHandler) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(detail.productTitle, Modifier.weight(1f), style = TextStyles.bodyStyle)
            // The badge is drawn only when the caller resolved a status label.
            if (status != null) statusBadge(status.label, tone = status.tone)
        }
        // The reason is looked up in a map, and a reason missing from it shows as empty text.
        LabeledRow("دلیل") { Text(((EmptyStateLambdas.disputeReasons as Map<*, *>)[detail.reason] ?: "").toString(), style = TextStyles.headlineStyle) }
        LabeledRow("سفارش") {
            // The left-to-right mark keeps the order code in its own direction inside
            // right-to-left text. Tapping it opens orders/{orderId}.
            Text("\u200e" + detail.orderCode, Modifier.clickable { nav.navigate("orders/${detail.orderId}") }, style = TextStyles.linkStyle.copy(color = palette.textLink))
        }
        LabeledRow("مبلغ مورد ادعا") { priceText(detail.claimedAmountIrr, style = TextStyles.bodyStyle) }
        // This row is shown only when a response deadline is set.
        detail.responseDueAt?.let { due -> LabeledRow("مهلت پاسخ") { InfoText(TimeFormatter.format(due)) } }
        // The text is looked up by the dispute's status; if the status has no entry, the outcome's
        // enum name is shown.
        detail.outcome?.let { outcome -> LabeledRow("نتیجه") { Text(disputeResolutionLabels[detail.status] ?: outcome.name, style = TextStyles.headlineStyle) } }
        // The hold notice appears only while financialHold is true.
        if (detail.financialHold) InfoText("تا تعیین تکلیف پرونده، مبلغ سفارش نزد پلتفرم نگه داشته می‌شود.")
        if (detail.description.isNotBlank()) Text(detail.description, style = TextStyles.headlineStyle)
        if (detail.attachments.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Each attachment is a 56dp cropped thumbnail, and tapping it opens its URL
                // through the UriHandler.
                detail.attachments.forEach { a ->
                    AsyncImage(a.url, "مدرک پیوست", Modifier.size(56.dp).clip(AppShapes.small).clickable { uriHandler.openUri(a.url) }, contentScale = ContentScale.Crop)
                }
            }
        }
    }
}

/** Offers to hand the case to support (SellerScreenContent 1: its button sets [showEscalate]); the confirmation is the screen's. */
@Composable
@Suppress("UNCHECKED_CAST")
fun EscalateBlock(showEscalate: MutableState<Boolean>) =
    SellerScreenContent(showEscalate as MutableState<Any?>, 1).invoke(null, currentComposer, 0)

/** The fixed rows of a dispute's thread. */
object DisputeItems {
    // The fixed rows are kept as values so the screen can add them as list items directly.
    val messagesHeader: @Composable LazyItemScope.() -> Unit = {
        Text("گفت\u200cوگو", Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = TextStyles.headlineStyle)
    }
    val noMessages: @Composable LazyItemScope.() -> Unit = {
        InfoText("هنوز پیامی ثبت نشده است.", Modifier.padding(horizontal = 16.dp))
    }
    // Adds 16dp of space below the last item of the list.
    val listFooter: @Composable LazyItemScope.() -> Unit = { Box(Modifier.height(16.dp)) }
}

/** One message of the thread, under the day's header when it starts a new day. */
@Composable
fun DisputeMessageRow(showDay: Boolean, message: Message, palette: ColorPalette, day: String) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 3.dp)) {
        // The caller decides showDay, for example for the first message of each day, and passes
        // the day's text ready to show.
        if (showDay) {
            Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
                Text(day, Modifier.clip(AppShapes.pill).background(palette.bgSecondary).padding(horizontal = 10.dp, vertical = 2.dp),
                    style = TextStyles.titleStyle.copy(color = palette.textSecondary))
            }
        }
        // The message itself is drawn below the optional day header.
        MessageItem(message)
    }
}
