/*
 * Lays out the buyer's orders page: a heading, a row of two chips for the open and closed tabs,
 * and a lazy list whose rows all come from OrderListContent. The tab is hoisted: the chip row
 * reports a tap through onTabChange, and the caller passes the chosen tab back in as tab. Loading,
 * error, retry, paging and the action-only filter go straight through to OrderListContent. The
 * file shares the ChatScreenKt JVM class with its siblings.
 */
@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.dispute.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.ui.OrderListContent
import app.ui.components.SelectableChipRow
import app.ui.components.TabItem
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.toPersianDigits
import shop.besarfeh.core.network.model.OrderCounts
import shop.besarfeh.core.network.model.OrderStatus
import shop.besarfeh.core.network.model.OrderSummary

/** The buyer's orders page: the two tabs with their counts above the list of [tab]. */
@Composable
fun OrdersSection(
    tab: OrderStatus,
    onOrderClick: (OrderSummary) -> Unit,
    actionOnly: Boolean,
    onActionOnlyChange: (Boolean) -> Unit,
    counts: OrderCounts,
    orders: List<OrderSummary>,
    hasMore: Boolean,
    error: Throwable?,
    isLoading: Boolean,
    isLoadingMore: Boolean,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onTabChange: (OrderStatus) -> Unit,
) {
    // The page fills the screen on the theme's background colour.
    Column(Modifier.fillMaxSize().background(appColors().bg)) {
        Text("سفارش‌های من", Modifier.padding(16.dp), style = TextStyles.displayStyle)
        // Each TabItem pairs an OrderStatus with its label, and the count is shown in Persian
        // digits. For example, counts.open = 12 puts ۱۲ in the first chip's brackets.
        SelectableChipRow(
            tab,
            onTabChange,
            listOf(
                TabItem(OrderStatus.OPEN, "در جریان (${toPersianDigits(counts.open)})"),
                TabItem(OrderStatus.CLOSED, "بسته‌شده (${toPersianDigits(counts.closed)})"),
            ),
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        // The list comes after the heading and chips, so it gets the height left below them.
        LazyColumn(Modifier.fillMaxSize()) {
            // OrderListContent receives this LazyListScope and adds its rows to this list. It gets
            // the current tab, so it can show the orders of the tab that is selected.
            OrderListContent(this, tab, isLoading, error, orders, actionOnly, onActionOnlyChange, counts, onRetry, onOrderClick, hasMore, isLoadingMore, onLoadMore, orders)
        }
    }
}
