/*
 * When invoked, it navigates to the seller order page for the id of the given order summary.
 */
package app.seller.live

import androidx.navigation.NavController
import shop.besarfeh.core.network.model.OrderSummary

class OrderFetchAction(private val api: NavController, private val summary: OrderSummary) : () -> Unit {
    override fun invoke() {
        api.navigate("seller/orders/${this.summary.id}")
    }
}
