package app.seller.dashboard

import androidx.navigation.NavController

/** The seller dashboard's links (SellerPageLambda 23): opens the route it is handed. [kind] 29 is the one the app makes. */
class NavigateAction(private val navigator: NavController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(route: Any?) {
        navigator.navigate(route as String)
    }
}
