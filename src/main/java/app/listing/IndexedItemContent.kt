package app.listing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispute.SellerApplicationDetailContent
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.StatusTone
import app.ui.components.appColors
import shop.besarfeh.core.network.model.AdminSellerApplication

/**
 * One seller application of the admin's list: its header card, marked while it is the one of
 * [selectedId]; a tap hands it to [onSelect].
 */
@Composable
fun IndexedItemContent(item: Any?, selectedId: String, onSelect: (Any?) -> Any?) {
    val application = item as AdminSellerApplication
    val badge = (EmptyStateLambdas.reviewStatuses as Map<*, *>)[application.status] as StatusLabel? ?: StatusLabel(application.status.name, StatusTone.Neutral)
    Box(Modifier.fillMaxWidth().clickable { onSelect(application) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
        SellerApplicationDetailContent(selectedId == application.userId, appColors(), application, badge)()
    }
}
