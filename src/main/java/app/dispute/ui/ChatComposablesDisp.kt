@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.dispute.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.priceText

/** A dispute's resolution: the [amount] to refund and the button that settles it ([onResolve] gets the amount). */
@Composable
fun ResolutionSheet(amount: Long, onResolve: (Long) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("\u0645\u0628\u0644\u063a \u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a", style = TextStyles.labelStyle, color = appColors().textSecondary)
        priceText(amount, style = TextStyles.titleStyle)
        AppButton("\u062a\u0623\u06cc\u06cc\u062f", { onResolve(amount) }, fullWidth = true)
    }
}

/** The dispute [detail] over [order]: the disputed product, the dispute's code and the order's. */
@Composable
fun DisputeDetailCard(detail: shop.besarfeh.core.network.model.DisputeDetail, order: shop.besarfeh.core.network.model.OrderDetail) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(detail.productTitle, style = TextStyles.titleStyle, color = appColors().text)
        Text(detail.code + " \u00b7 " + order.code, style = TextStyles.captionStyle, color = appColors().textSecondary)
    }
}

/** The section of [range] (no member read); a new range goes to [onChange]. */
@Composable
fun AmountRangeSection(range: app.shop.ui.AmountRange, onChange: (app.shop.ui.AmountRange) -> Unit) = Column {}

/** [items] one under another, each as its text; a tap hands the item to [onItemClick]. */
@Composable
fun ItemList(items: List<*>, onItemClick: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (item in items) {
            Text(app.dispute.DisputeSections.itemText(item), androidx.compose.ui.Modifier.clickable { onItemClick(item) }, style = TextStyles.bodyStyle)
        }
    }
}

/** The [choices] of [group] (no member read), each as its text; a tap hands the choice to [onSelect]. */
@Composable
fun ChoiceGroupList(group: app.model.ChoiceGroup, choices: ArrayList<*>, onSelect: (Any?) -> Unit) = ItemList(choices, onSelect)

/** A preview of [card]; a tap runs [onClick] ([nav] is not used beyond it). */
@Composable
fun LiveCardPreview(card: shop.besarfeh.core.network.model.LiveCard, nav: androidx.navigation.NavController, onClick: () -> Unit) = LiveCardItem(card, onClick)

/** The latest message's [count] in [style]. */
@Composable
fun latestMessageCard(count: Long?, style: androidx.compose.ui.text.TextStyle, modifier: Modifier) =
    Text(app.ui.util.formatWithSeparators(count ?: 0L), modifier, style = style)
