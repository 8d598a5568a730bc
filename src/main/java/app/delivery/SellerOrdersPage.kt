/*
 * Renders the seller's order inbox, optionally narrowed by shopId, backed by a paging state whose
 * pages come from fetchSellerOrders. The status tab, action filter and committed search text live
 * in remembered states. They are combined with shopId into the value handed to
 * rememberPagingState, and the loader reads the same states when it runs. Counts from the paging
 * state's extra value feed the tab badges and the action chip label. The body shows a spacer while
 * refreshing, an error with retry, an empty message, or the order grid with a show-more button, in
 * that priority.
 */
package app.delivery

import androidx.navigation.NavController
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.ConfirmationNumber
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import shop.besarfeh.core.network.model.OrderStatus
import app.ui.components.ErrorState
import app.dispute.ui.SearchBar
import app.ui.components.SelectableChipRow
import app.dispute.ui.SelectableItemList
import app.dispute.ui.sectionHeader
import app.ui.util.toPersianDigits
import app.dispute.ui2.DisputeUi
import shop.besarfeh.core.network.model.OrderCounts

/** Shop-owner order inbox: open/closed tabs with counts, a search box, and an
 *  action filter for open orders. A non-null [shopId] narrows the list to one live. */
@Composable
fun SellerOrdersPage(navigator: NavController, shopId: String? = null) {
    // Opens on the OPEN tab with no action filter, so the first load asks for all open orders.
    val statusState = remember { mutableStateOf(OrderStatus.OPEN) }
    val filterState = remember { mutableStateOf(OrderFilter.ALL) }
    // Text typed into the search box; the fetcher and the empty-state message
    // read the committed query in `searchState`.
    val searchDraft = remember { mutableStateOf("") }
    val searchState = remember { mutableStateOf("") }
    // Runs on every change of the draft and copies it straight into searchState, so each keystroke
    // changes the committed query.
    LaunchedEffect(searchDraft.value) { searchState.value = searchDraft.value }

    // The nested pair bundles all four inputs into one value. The lambda passes the state holders
    // themselves, so the fetcher reads their values when a page is requested, not when the lambda
    // is built.
    val ordersState =
        android.gov.nist.core.ComposeHelpers.rememberPagingState(
            searchState.value to (statusState.value to (filterState.value to shopId)),
            loadPage = { cursor -> fetchSellerOrders(shopId, statusState, filterState, searchState, cursor) },
        )

    val orders = ordersState.items
    // The safe cast yields null if the extra value is unset or is not OrderCounts. Tab counts are
    // then null and the ACTION chip shows its bare label.
    val counts = ordersState.extraState.value as? OrderCounts

    DisputeUi.SellerPage {
        DisputeUi.renderTitledSection(
            title = "سفارش‌ها",
            subtitle = if (shopId != null) "سفارش‌های یک لایو مشخص" else "پیگیری بسته‌بندی، ارسال و تحویل",
            actionContent =
                if (shopId != null) {
                    {
                        // Built only when shopId is non-null; otherwise actionContent is null.
                        IconButton(onClick = app.seller.live.NavigationLambda(navigator, 15)) {
                            Icon(Icons.TwoTone.ConfirmationNumber, null, tint = app.ui.components.appColors().accent)
                        }
                    }
                } else {
                    null
                },
        )

        // Open ⇄ Closed tabs with counts; switching tabs resets the action filter.
        SelectableItemList(
            selectedValue = statusState.value,
            onSelected = {
                statusState.value = it
                filterState.value = OrderFilter.ALL
            },
            options =
                listOf(
                    app.ui.components.TabItem(
                        value = OrderStatus.OPEN,
                        label = "باز",
                        count = counts?.open,
                    ),
                    app.ui.components.TabItem(
                        value = OrderStatus.CLOSED,
                        label = "بسته‌شده",
                        count = counts?.closed,
                    ),
                ),
            modifier = null,
        )

        // Bound to the draft, not to the committed query read by the fetcher.
        SearchBar(
            searchQuery = searchDraft.value,
            onQueryChange = { searchDraft.value = it },
            placeholderText = "جست‌وجوی شماره سفارش یا نام محصول…",
        )

        // Chips appear only on the OPEN tab. Switching tabs resets the filter to ALL, so the
        // CLOSED tab never carries a hidden filter.
        if (statusState.value == OrderStatus.OPEN) {
            // Only the ACTION chip gets a count, and only when counts exist; actionRequired passes
            // through toPersianDigits before being appended in parentheses.
            SelectableChipRow(
                selected = filterState.value,
                onSelect = { filterState.value = it },
                items =
                    OrderFilter.entries.map { f ->
                        app.ui.components.TabItem(
                            value = f,
                            label =
                                if (f == OrderFilter.ACTION && counts != null) {
                                    "${f.label} (${counts.actionRequired.toPersianDigits()})"
                                } else {
                                    f.label
                                },
                        )
                    },
            )
        }

        when {
            // Branch order matters: a refresh hides both an old error and old items.
            ordersState.isRefreshing -> DisputeUi.renderSpacer()

            ordersState.error != null -> {
                val error = ordersState.error
                ErrorState(
                    error = error,
                    onRetry = { ordersState.refresh() },
                )
            }

            orders.isEmpty() -> {
                sectionHeader(
                    title = "سفارشی پیدا نشد",
                    subtitle =
                        when {
                            // Any search text or non-ALL filter wins. For example, an empty result
                            // for search "12" on the CLOSED tab gets the change-filter message,
                            // not the closed-orders one.
                            searchState.value.isNotEmpty() || filterState.value != OrderFilter.ALL ->
                                "فیلتر یا جست‌وجو را تغییر دهید."
                            statusState.value == OrderStatus.OPEN ->
                                "وقتی خریداری از لایو شما خرید کند، سفارش اینجا نمایش داده می‌شود."
                            else -> "سفارش بسته‌شده‌ای وجود ندارد."
                        },
                )
            }

            else -> {
                // Each item is cast to OrderSummary before it reaches SellerOrderCard.
                DisputeUi.renderGridRows(
                    items = orders,
                    modifier = null,
                ) { order ->
                    SellerOrderCard(order as shop.besarfeh.core.network.model.OrderSummary, navigator)
                }
                // Shown only while the paging state reports another page.
                DisputeUi.renderShowMoreButton(
                    visible = ordersState.hasNextPage,
                    isLoading = ordersState.isLoadingMore,
                ) { ordersState.loadNextPage() }
            }
        }
    }
}
