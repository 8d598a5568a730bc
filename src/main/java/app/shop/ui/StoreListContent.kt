/*
 * Provides two store list pieces. The first is a vertically padded block that hands the whole list
 * and the click callback to liveCardList. The second is a title followed by one compact store row
 * per summary, each with a 44 dp avatar.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.ui.StoreSummaryItem
import app.dispute.ui.liveCardList
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.StoreSummary

@Composable
internal fun LazyItemScope.StoreListContent(
    stores: List<StoreSummary>,
    onStoreClick: (String) -> Unit,
) {
    // The padding is 16 dp above and below, with none at the sides.
    Box(
        modifier = Modifier.padding(
            top = 16.dp,
            bottom = 16.dp,
        )
    ) {
        liveCardList(stores, onStoreClick)
    }
}

// Header followed by one row per store.
@Composable
internal fun PopularStoresContent(
    stores: List<StoreSummary>,
    onStoreClick: (String) -> Unit,
) {
    // The title and rows are emitted with no container of their own, so their arrangement depends
    // on the caller's layout.
    Text("فروشندگان محبوب", style = TextStyles.titleStyle)
    for (summary in stores) {
        val avatarSize = 44.dp
        StoreSummaryItem(
            summary,
            avatarSize = avatarSize,
            onClick = remember(onStoreClick) { { storeId: String -> onStoreClick(storeId) } },
            compact = true,
        )
    }
}
