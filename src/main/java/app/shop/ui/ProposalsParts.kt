package app.shop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispute.ui.ProductRow
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.HeaderState
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.statusBadge
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.ProductCard

/** A tab of a listing page (ProposalsContent): its [label] and what it says while it holds nothing. */
class ProposalsTab(val label: String, val emptyText: String)

/**
 * The head of a listing page: [state]'s title and line, the [tab] shown, and (while
 * [chipsVisible]) its [chips]. [searchVisible] and [sortVisible] say whether the list is searched
 * and sorted, which the line under the title tells.
 */
@Composable
fun ProposalsHeader(state: HeaderState, tab: ProposalsTab, searchVisible: Boolean, sortVisible: Boolean, chips: List<Any>, chipsVisible: Boolean) {
    val colors = appColors()
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(state.title, style = TextStyles.overlineStyle)
        val line = listOfNotNull(
            state.subtitle,
            tab.label,
            "\u0646\u062a\u0627\u06cc\u062c \u062c\u0633\u062a\u200c\u0648\u062c\u0648".takeIf { searchVisible },
            "\u0645\u0631\u062a\u0628\u200c\u0634\u062f\u0647".takeIf { sortVisible },
        ).joinToString(" \u00b7 ")
        Text(line, style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
        if (chipsVisible && chips.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) { for (chip in chips) statusBadge(chip.toString()) }
        }
    }
}

/** A listing's empty state: nothing found for the search, else the [tab]'s own words. */
@Composable
fun EmptyState(searchActive: Boolean, tab: ProposalsTab) {
    app.ui.components.EmptyState(if (searchActive) "\u0646\u062a\u06cc\u062c\u0647\u200c\u0627\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f" else tab.emptyText)
}

/** Nothing matches [activeFilters]: each can be removed ([onRemoveFilter]), or all of them ([onClearFilters]). */
@Composable
fun FilteredEmptyState(activeFilters: List<Any>, onClearFilters: () -> Unit, onRemoveFilter: (Any) -> Unit) {
    app.ui.components.EmptyState(
        "\u0628\u0627 \u0627\u06cc\u0646 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627 \u0686\u06cc\u0632\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",
        action = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    for (filter in activeFilters) {
                        Box(Modifier.clickable { onRemoveFilter(filter) }) { statusBadge(filter.toString() + " \u00d7") }
                    }
                }
                AppButton("\u062d\u0630\u0641 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627", onClearFilters, style = ButtonStyle.Secondary, size = ButtonSize.Sm)
            }
        },
    )
}

/** One row of a two-column listing: each of [row]'s items opens through [onItemClick]. */
@Composable
fun ItemGridRow(row: List<Any>, onItemClick: (Any) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (item in row) {
            Box(Modifier.weight(1f)) {
                when (item) {
                    is ProductCard -> ProductRow(item.imageUrl, item.title, item.basePriceIrr, item.store.name, item.availableStock <= 0) { onItemClick(item) }
                    is LiveCard -> LiveCardTile(item, appColors()) { onItemClick(item) }
                    else -> Text(item.toString(), Modifier.clickable { onItemClick(item) }, style = TextStyles.bodyStyle)
                }
            }
        }
        // An odd count leaves the last row's second cell empty.
        if (row.size == 1) Spacer(Modifier.weight(1f))
    }
}
