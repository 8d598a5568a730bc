package app.seller.live

import E1.J_2
import shop.besarfeh.core.network.model.OrderSummary

class OrderFetchAction(private val api: J_2, private val summary: OrderSummary) : () -> Unit {
    override fun invoke() {
        // The summary id is read on every invoke, so each run builds the path from the current
        // summary.
        J_2.n(api, "seller/orders/${this.summary.id}", null, 6)
    }
}
