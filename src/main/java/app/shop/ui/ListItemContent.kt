/*
 * Renders one row of a mixed list by checking the runtime type of the element at the given index
 * and handing it to the row composable for conversations, orders, wallet transactions or wallet
 * holds. The conversation, order and hold branches remember their click lambda, keyed on the
 * callback and the element, so recomposition reuses it while neither changes.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.shop.ui.OrderRow as OrderSummaryRow
import app.dispute.ui.AppScreensKt.ConversationRow as conversationItem
import app.ui.components.*
import app.ui.components.TextStyles
import app.ui.util.TimeFormatter as DateLabels
import shop.besarfeh.core.network.model.ConversationSummary
import shop.besarfeh.core.network.model.OrderSummary
import shop.besarfeh.core.network.model.WalletHold
import shop.besarfeh.core.network.model.WalletTx
import app.ui.components.priceText

@Composable
internal fun LazyItemScope.ListItemContent(
    items: List<Any?>,
    onItemClick: (Any) -> Unit,
    index: Int,
) {
    // An element of any other type, including null, matches no branch and draws nothing. An index
    // outside the list throws.
    when (val item = items[index]) {
        is ConversationSummary -> {
            conversationItem(
                item,
                remember(onItemClick, item) { { onItemClick(item) } },
            )
        }

        is OrderSummary -> {
            OrderSummaryRow(
                item,
                remember(onItemClick, item) { { onItemClick(item) } },
            )
        }

        is WalletTx -> {
            // The callback is passed to the transaction row as is, not wrapped around this item.
            TransactionRow(item, onItemClick)
        }

        is WalletHold -> {
            // A hold shows its product title, its creation time formatted after a fixed label, and
            // the held amount on the trailing side.
            ListRow(
                productTitle = item.productTitle,
                hintText = "رزرو از ${DateLabels.format(item.createdAt)}",
                trailing = {
                    priceText(item.amountIrr, style = TextStyles.bodyStyle)
                },
                onClick = remember(onItemClick, item) { { onItemClick(item) } },
            )
        }
    }
}
