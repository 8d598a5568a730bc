/*
 * The buyer's order list. OrdersScreen keeps all list state itself (tab, filter, loaded items,
 * cursor, counts and flags) and passes it, with callbacks, to OrdersSection, which lays out the
 * pieces defined below. A single local load function fetches both the first page and later pages.
 * Changing the tab or the generation counter restarts the first-page load, and the footer asks for
 * more pages while a cursor remains.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.ApiCalls
import app.api.ApiClientProvider
import app.dispute.ui.OrdersSection
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.ButtonStyle
import app.ui.components.EmptyState
import app.ui.components.EmptyStateLambdas
import app.ui.components.SelectableChipRow
import app.ui.components.StatusLabel
import app.ui.components.TabItem
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.priceText
import app.ui.components.statusBadge
import app.ui.util.toPersianDigits
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.OrderCounts
import shop.besarfeh.core.network.model.OrderStatus
import shop.besarfeh.core.network.model.OrderSummary

/**
 * The buyer's orders: OPEN and CLOSED tabs with their counts, a needs-action filter on the open
 * tab, and pages loaded as the list is scrolled to its end.
 */
@Composable
fun OrdersScreen(nav: NavController) {
    val scope = rememberCoroutineScope()
    var tab by remember { mutableStateOf(OrderStatus.OPEN) }
    var actionOnly by remember { mutableStateOf(false) }
    var items by remember { mutableStateOf(emptyList<OrderSummary>()) }
    var counts by remember { mutableStateOf(OrderCounts()) }
    var cursor by remember { mutableStateOf<String?>(null) }
    var loading by remember { mutableStateOf(true) }
    var loadingMore by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<Throwable?>(null) }
    // Incrementing this is the retry: it reruns the first-page effect even when the tab has not
    // changed.
    var generation by remember { mutableStateOf(0) }

    suspend fun load(more: Boolean) {
        // The tab is read before the request so a late reply can be checked against it. For
        // example, if the buyer switches from OPEN to CLOSED while the OPEN page is still loading,
        // forTab is OPEN and tab is CLOSED, so the page is dropped.
        val forTab = tab
        val page = ApiCalls.orders(ApiClientProvider.get(), forTab.name, if (more) cursor else null)
        if (forTab != tab) return
        // A next page is added after the rows already loaded; a first page replaces them.
        items = if (more) items + page.items else page.items
        cursor = page.nextCursor
        // The counts are refreshed with every page, including later ones.
        counts = page.counts
    }
    // Keyed on tab and generation; a tab change cancels the load still running and starts a new
    // one.
    LaunchedEffect(tab, generation) {
        loading = true
        error = null
        // A cancellation is rethrown, so a load stopped by a tab change is not shown as an error;
        // in that case loading is not reset here, but the new run sets it again.
        try { load(false) } catch (e: Exception) { if (e is kotlinx.coroutines.CancellationException) throw e; error = e }
        loading = false
    }
    // The needs-action filter works only on rows already loaded, and "has more" means a cursor
    // remains; a tab switch also clears the filter, the rows and the cursor, so the old tab's rows
    // are never shown under the new one.
    OrdersSection(
        tab,
        { order: OrderSummary -> nav.navigate("orders/${order.id}") },
        actionOnly,
        { on: Boolean -> actionOnly = on },
        counts,
        if (actionOnly) items.filter { it.actionRequired } else items,
        cursor != null,
        error,
        loading,
        loadingMore,
        { generation++ },
        {
            // This guard keeps a second next-page request from starting while one is still
            // running.
            if (!loadingMore) {
                loadingMore = true
                scope.launch {
                    // A failed next page leaves the list unchanged and shows no error; loadingMore
                    // is cleared so the page can be asked for again.
                    runCatching { load(true) }
                    loadingMore = false
                }
            }
        },
        { status: OrderStatus -> if (status != tab) { tab = status; actionOnly = false; items = emptyList(); cursor = null } },
    )
}

/** One order: the item's picture and title, the store, the price and the order's status (on a line of its own when it does not fit beside them). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OrderRow(order: OrderSummary, onOrderClick: (OrderSummary) -> Unit) {
    val colors = appColors()
    // A display status that is not in the map gives null, and the row shows no badge.
    val status = (EmptyStateLambdas.shipmentStatuses as Map<*, *>)[order.displayStatus] as StatusLabel?
    FlowRow(
        Modifier.fillMaxWidth().clickable { onOrderClick(order) }.padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AsyncImage(order.product.imageUrl, null, Modifier.size(56.dp).clip(AppShapes.small).background(colors.bgSecondary), contentScale = ContentScale.Crop)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(order.product.title, style = TextStyles.bodyStyle, maxLines = 1)
            // The left-to-right mark keeps the order code's characters in their own order after
            // the store name.
            InfoText(order.store.name + " · \u200e" + order.code)
            priceText(order.itemPriceIrr, style = TextStyles.subtitleStyle)
        }
        Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (status != null) statusBadge(status.label, tone = status.tone)
            // Marks orders that wait on the buyer; the needs-action filter uses the same flag.
            if (order.actionRequired) InfoText("نیاز به اقدام شما")
        }
    }
}

/** The open tab's filter: all orders, or only those waiting on the buyer, with their count. */
@Composable
fun OrderCountsHeader(onFilterChange: (Boolean) -> Unit, counts: OrderCounts, filterActive: Boolean) {
    // Case 1 of OrderContentLambda, placed inside the padded box.
    Box(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { OrderContentLambda(1, onFilterChange, counts, filterActive)(this) }
}

/** What the closed tab holds. */
@Composable
fun ClosedOrdersNote() {
    InfoText("سفارش‌های تکمیل‌شده، بازپرداخت‌شده و لغوشده اینجا هستند.", Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
}

/** No orders in [tab]; under the needs-action filter it offers to show them all. */
@Composable
fun OrdersEmptyState(tab: OrderStatus, filterActive: Boolean, onFilterChange: (Boolean) -> Unit) {
    // The choice of what the empty state says is left to OrderContentLambda, using the tab and the
    // filter.
    OrderContentLambda(tab, filterActive, onFilterChange)(Unit)
}

/** The end of a paged list: loads the next page when reached, with a button to ask again. */
@Composable
fun LoadMoreFooter(hasMore: Boolean, isLoadingMore: Boolean, onLoadMore: () -> Unit, items: List<Any>) {
    // On the last page there is no footer, so nothing more is requested.
    if (!hasMore) return
    // Keyed on the list's size: every time a page adds rows and the footer is composed again, the
    // next page is asked for, unless a load is already running.
    LaunchedEffect(items.size) { if (!isLoadingMore) onLoadMore() }
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        AppButton("نمایش بیشتر", onLoadMore, style = ButtonStyle.Secondary, loading = isLoadingMore)
    }
}
