/*
 * Shows the live cards in a full-size LazyColumn, or an empty-state message when there are none.
 * The content lambda built by LiveListContent is remembered, so it is rebuilt only when one of its
 * key inputs changes.
 */
package app.dispute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.EmptyState
import app.ui.components.ShopDimens
import shop.besarfeh.core.network.model.LiveCard

@Composable
internal fun LiveListSection(
    items: List<LiveCard>,
    onClick: (LiveCard) -> Unit,
    showHeader: Boolean,
    showFooter: Boolean,
    onEmpty: () -> Unit,
    listState: MutableState<LazyListState>,
) {
    // An empty list returns early, so neither the LazyColumn nor its trailing SellerIdContent item
    // is composed.
    if (items.isEmpty()) {
        EmptyState("لایو فعال یا پیش‌رویی پیدا نشد")
        return
    }
    val listState2 = remember(
        items,
        onClick,
        showHeader,
        showFooter,
        onEmpty,
    ) {
        LiveListContent(
            items,
            onClick,
            listState,
            showHeader,
            showFooter,
            onEmpty,
        )
    }
    // The padding runs start, top, end, bottom. The sides and the bottom use horizontalPadding and
    // the top has none; items are spaced 8 dp apart.
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            ShopDimens.horizontalPadding.dp,
            0.dp,
            ShopDimens.horizontalPadding.dp,
            ShopDimens.horizontalPadding.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = listState2,
    )
}
