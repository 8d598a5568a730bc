/*
 * Supplies the seller's order inbox with its filter choices and the card drawn for each order.
 * OrderFilter pairs each filter with its display label; SellerOrderCard reads an OrderSummary,
 * looks up its status label and opens the order through OrderFetchAction when tapped.
 */
package app.delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.seller.live.OrderFetchAction
import app.ui.components.AppShapes
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.statusBadge
import app.ui.util.TimeFormatter
import app.ui.util.formatAmount
import coil.compose.AsyncImage
import shop.besarfeh.core.network.model.DisplayStatus
import shop.besarfeh.core.network.model.OrderSummary

/** The action filters of the open orders; the name of each but ALL is sent as the list's filter. */
enum class OrderFilter(val label: String) {
    ALL("\u0647\u0645\u0647"),
    ACTION("\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0627\u0642\u062f\u0627\u0645"),
    MARK_PACKED("\u0622\u0645\u0627\u062f\u0647 \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc"),
    HAND_OFF("\u062b\u0628\u062a \u0627\u0631\u0633\u0627\u0644"),
    /**
     * Entry names travel as the filter value, so renaming MARK_DELIVERED_DECLARED or any other
     * entry but ALL changes what the list is asked for.
     */
    MARK_DELIVERED_DECLARED("\u0627\u0639\u0644\u0627\u0645 \u062a\u062d\u0648\u06cc\u0644"),
    DELIVERY_FAILED("\u062a\u062d\u0648\u06cc\u0644 \u0646\u0627\u0645\u0648\u0641\u0642"),
}

/** One order of the inbox: product, code, status and price; it opens the order. */
@Composable
fun SellerOrderCard(order: OrderSummary, navigator: NavController) {
    val colors = appColors()
    // A display status missing from shipmentStatuses yields null and no status badge; the
    // action-required badge is shown independently of it.
    @Suppress("UNCHECKED_CAST")
    val status = (EmptyStateLambdas.shipmentStatuses as Map<DisplayStatus, StatusLabel>)[order.displayStatus]
    // Keyed on navigator and order, the click action is kept across recompositions and rebuilt
    // only when either changes.
    val onClick = remember(navigator, order) { OrderFetchAction(navigator, order) }
    // Clip comes before border and clickable, so the outline and the press ripple follow the
    // rounded shape; padding comes after clickable, so the whole card, padding included, takes
    // taps.
    Row(
        Modifier.fillMaxWidth().clip(AppShapes.medium).border(1.dp, colors.separator, AppShapes.medium)
            .clickable(role = Role.Button, onClick = onClick).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = order.product.imageUrl,
            contentDescription = null,
            modifier = Modifier.size(56.dp).clip(AppShapes.small).background(colors.bgSecondary),
            contentScale = ContentScale.Crop,
        )
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(order.product.title, style = TextStyles.headlineStyle, maxLines = 2)
            // The order line shows its code and only the date part of createdAt.
            Text(order.code + " \u00b7 " + TimeFormatter.formatDate(order.createdAt), style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                if (status != null) statusBadge(status.label, tone = status.tone)
                if (order.actionRequired) statusBadge("\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0627\u0642\u062f\u0627\u0645", tone = StatusTone.Danger)
            }
        }
        // The item price sits at the row's end, after the weighted column takes the remaining
        // width.
        Text(formatAmount(order.itemPriceIrr, true), style = TextStyles.labelStyle)
    }
}
