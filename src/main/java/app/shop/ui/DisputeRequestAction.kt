package app.shop.ui

import androidx.navigation.NavController
import shop.besarfeh.core.network.model.DisputeSummary

/** Opens the dispute of an order; kind 3 is the seller's dispute page. */
@Suppress("UNUSED_PARAMETER")
class DisputeRequestAction(private val navController: NavController, private val dispute: DisputeSummary, kind: Int) : () -> Unit {
    override fun invoke() {
        navController.navigate("seller/disputes/" + dispute.id)
    }
}
