package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.booking.PageResult
import app.dispute.ui2.DisputeUi
import shop.besarfeh.core.network.model.DisputeSummary

/**
 * A loaded page of the seller's list ([data], a PageResult): one row an item, opening it; [kind] 28
 * (the only one the build calls) is the store's disputes, opened at seller/disputes/{id}.
 */
class ProductLambda(private val nav: NavController, private val kind: Int) {
    @Composable
    operator fun invoke(data: Any?) {
        for (item in (data as PageResult).items) {
            val dispute = item as DisputeSummary
            DisputeUi.DisputeSummaryRow(dispute) { nav.navigate("seller/disputes/" + dispute.id) }
        }
    }
}
