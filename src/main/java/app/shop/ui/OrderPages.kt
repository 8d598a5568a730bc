package app.shop.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.ui.util.runComposable

/**
 * The buyer's order and dispute pages as the route table calls them: with the composer and the
 * change flags, the route's id last. Each runs its screen through the given composer.
 */
object OrderPages {
    @JvmStatic
    fun OrdersScreen(nav: NavController, composer: Composer, changed: Int) = runComposable(composer, changed) { OrdersScreen(nav) }

    @JvmStatic
    fun OrderDetailScreen(changed: Int, nav: NavController, composer: Composer, orderId: String) =
        runComposable(composer, changed) { OrderDetailPage(nav, orderId) }

    @JvmStatic
    fun ReportProblemScreen(changed: Int, nav: NavController, composer: Composer, orderId: String) =
        runComposable(composer, changed) { ReportProblemScreen(nav, orderId) }

    @JvmStatic
    fun DisputeDetailScreen(changed: Int, nav: NavController, composer: Composer, disputeId: String) =
        runComposable(composer, changed) { DisputeDetailScreen(nav, disputeId) }
}
