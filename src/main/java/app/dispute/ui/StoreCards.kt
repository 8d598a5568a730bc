package app.dispute.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.ui.StoreSummaryItem
import shop.besarfeh.core.network.model.StoreSummary

/** The stores one under another, each with its city; a tap hands the store's id to [onStoreClick]. */
@Composable
fun liveCardList(stores: List<StoreSummary>, onStoreClick: (String) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (store in stores) StoreSummaryItem(store, onClick = onStoreClick)
    }
}
