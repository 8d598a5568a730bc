package app.seller.page

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import ui.SellerDashboardContent

/** The seller page for callers that hold a composer (SellerPageLambda's fallback). */
object SellerPageContents {
    /** The body of the seller's own page: the dashboard (route `seller`). */
    @JvmStatic
    fun SellerPageBody(navigator: NavController, composer: Composer, changed: Int) =
        SellerDashboardContent.SellerDashboardScreen(navigator, composer, changed)
}
