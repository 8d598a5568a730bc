package app.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.booking.PagingState
import app.dispute.ListItemRenderer
import app.shop.ui.LoadingPlaceholder
import app.shop.ui.ShowMoreSection
import app.shop.ui.transactionTypeFilters
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import app.ui.components.SelectableChipRow
import shop.besarfeh.core.network.model.TransactionType

// The items of the wallet's transactions list (app.livestream.SellerScreenLambda kind 5).

/** The type filter over the list; [state] holds the chosen type, null for all. */
@Suppress("UNCHECKED_CAST")
@Composable
fun FeedHeader(state: MutableState<*>) {
    val type = state as MutableState<TransactionType?>
    SelectableChipRow(type.value, { type.value = it }, transactionTypeFilters, Modifier.padding(16.dp))
}

@Composable
fun FeedLoading() = LoadingPlaceholder()

@Composable
fun FeedError(feed: PagingState) = ErrorState(feed.error, onRetry = { feed.refresh() })

@Composable
fun FeedEmpty() = EmptyState("\u062a\u0631\u0627\u06a9\u0646\u0634\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f")

/** One transaction (ListItemRenderer kind 2); its order reference opens the order through [navigator]. */
@Composable
fun LazyItemScope.FeedItemRow(item: Any?, navigator: NavController) = ListItemRenderer(listOf(item), navigator, 2)(this, 0, currentComposer, 0)

/** More transactions while there are more pages. */
@Composable
fun FeedFooter(feed: PagingState) = ShowMoreSection(feed.hasNextPage, feed.isLoadingMore, { feed.loadNextPage() }, feed.items.size)
