package app.shop.ui

import androidx.navigation.NavController
import shop.besarfeh.core.network.model.DisputeSummary

/** Opens the seller's dispute [summary] (SellerPageLambda 24's card). [kind] 1 is the one the app makes. */
class DisputeSummaryClick(private val navigator: NavController, private val summary: DisputeSummary, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.navigate("seller/disputes/${summary.id}")
    }
}
