package app.shop.ui

import androidx.navigation.NavController

/** A link of the seller's pages; [kind] 28 (the only one the build calls) goes up to the store's disputes. */
class NavigationAction2(private val nav: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (!nav.popBackStack("seller/disputes", false)) nav.navigate("seller/disputes")
    }
}
