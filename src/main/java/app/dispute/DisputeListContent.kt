package app.dispute

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import shop.besarfeh.core.network.model.OrderSummary

/**
 * The list body: a header, an empty state when there are no orders,
 * one card per order and a footer.
 */
class DisputeListContent(
    val items: List<OrderSummary>,
    val selectedOrder: MutableState<OrderSummary?>,
    val showHeader: Boolean,
    val compact: Boolean,
    val onItemClick: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Header and footer are always added. Card keys are order ids, and Compose lazy lists throw on
     * duplicate keys, so ids must be unique within items.
     */
    override fun invoke(scope: LazyListScope) {
        // Header
        scope.item(content = BidInfo.header)

        // Empty state when there are no items
        if (items.isEmpty()) {
            // With no items, the items call below adds nothing, so only this sits between header
            // and footer.
            scope.item(content = BidInfo.emptyState)
        }

        // One card per order, keyed by order id.
        scope.items(
            count = items.size,
            key = { items[it].id },
            contentType = { null },
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                ListItemRenderer(items, selectedOrder, 0)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )

        // Footer
        scope.item(
            content = composableLambdaInstance(
                -262213590,
                true,
                FooterContent(showHeader, compact, onItemClick, 2)
            ) as @Composable LazyItemScope.() -> Unit
        )
    }
}
