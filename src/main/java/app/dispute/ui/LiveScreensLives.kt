@file:JvmName("LiveScreensKt")
@file:JvmMultifileClass

package app.dispute.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.components.AppShapes
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.liveIndicator
import app.ui.components.statusBadge
import app.ui.util.TimeFormatter
import app.ui.util.formatAmount
import app.ui.util.formatWithSeparators
import coil.compose.AsyncImage
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.PriceLabelKind
import shop.besarfeh.core.network.model.SaleType

/** One live in a list: cover, title, store, time or viewers, sale type and price label. */
@Composable
fun LiveCardItem(card: LiveCard, onClick: () -> Unit) {
    val theme = appColors()
    Column(
        Modifier.fillMaxWidth().clip(AppShapes.medium).background(theme.bgElevated)
            .clickable(role = Role.Button, onClick = onClick),
    ) {
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(theme.bgStage)) {
            if (card.coverUrl != null) {
                AsyncImage(card.coverUrl, null, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
            }
            Box(Modifier.align(Alignment.TopStart).padding(8.dp)) {
                if (card.status == LiveStatus.LIVE) liveIndicator() else statusBadge(TimeFormatter.formatScheduledTime(card.scheduledAt))
            }
        }
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(card.title, style = TextStyles.titleStyle, color = theme.text, maxLines = 2)
            Text(card.store.name, style = TextStyles.captionStyle, color = theme.textSecondary, maxLines = 1)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                statusBadge(if (card.format == SaleType.AUCTION) "حراج زمان\u200cدار" else "تخفیف نفرات اول", tone = StatusTone.Info)
                card.priceIrr?.let {
                    val label = if (card.priceLabelKind == PriceLabelKind.STARTING_BID) "شروع از" else "قیمت"
                    Text("$label ${formatAmount(it, true)}", style = TextStyles.labelStyle, color = theme.text)
                }
                if (card.status == LiveStatus.LIVE) {
                    Text("${formatWithSeparators(card.viewerCount)} بیننده", style = TextStyles.captionStyle, color = theme.textSecondary)
                }
            }
        }
    }
}

/** [status] as its badge. */
@Composable
fun StatusView(status: app.ui.components.StatusLabel, modifier: Modifier) = statusBadge(status.label, modifier, status.tone)

/** One order of a list ([app.shop.ui.OrderRow]); [onClick] opens it. */
@Composable
fun OrderSummaryRow(order: shop.besarfeh.core.network.model.OrderSummary, onClick: () -> Unit) = app.shop.ui.OrderRow(order) { onClick() }

/** A form's page, from [viewModel] (no member read): its top bar back to where [nav] came from. */
@Composable
fun FormScreen(nav: androidx.navigation.NavController, viewModel: app.forms.FormViewModel) =
    app.ui.common.AppTopBar("", onBack = { nav.popBackStack() })

/** The head of [me]'s profile: the name, else the phone number ([account] holds nothing read). */
@Composable
fun ProfileHeader(me: shop.besarfeh.core.network.model.Me, account: app.account.AccountState) =
    Text(listOfNotNull(me.firstName, me.lastName).joinToString(" ").ifBlank { me.phone }, style = TextStyles.titleStyle, color = appColors().text)

/** [content] that runs [action] when tapped. */
@Composable
fun ContentWithAction(action: () -> Unit, content: @Composable () -> Unit) = Box(Modifier.clickable(onClick = action)) { content() }

/** The page of [entry]'s route: a top bar back through [nav], then [content]. */
@Composable
fun DestinationScaffold(entry: androidx.navigation.NavBackStackEntry, nav: androidx.navigation.NavController, content: @Composable () -> Unit) {
    Column {
        app.ui.common.AppTopBar(entry.destination.route.orEmpty(), onBack = { nav.popBackStack() })
        content()
    }
}

/** [card] as a list shows it; a tap runs [onClick] ([onAction] has no control of its own). */
@Composable
fun LiveCardWithActions(card: LiveCard, onClick: () -> Unit, onAction: () -> Unit) = LiveCardItem(card, onClick)
