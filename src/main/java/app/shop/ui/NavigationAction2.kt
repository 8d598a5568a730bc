package app.shop.ui

import androidx.navigation.NavController

/** A link of the seller's pages: [kind] 19 opens the wallet, 29 a new product, 28 goes up to the store's disputes. */
class NavigationAction2(private val nav: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            19 -> nav.navigate("wallet")
            29 -> nav.navigate("seller/products/new")
            else -> if (!nav.popBackStack("seller/disputes", false)) nav.navigate("seller/disputes")
        }
    }
}
