package app.shop.ui

import android.net.Uri
import androidx.navigation.NavController
import app.dispute.ui.openRoute
import app.deeplink.DeepLinkParser
import app.ui.auth.NavigationActions

/**
 * Navigation callback chosen by kind. Kinds 0 and 6 do nothing without a controller; every other
 * kind throws on a null one.
 */
class NavigationAction(
    private val navController: NavController?,
    private val argument: String?,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        val nav = navController
        val v = argument
        when (kind) {
            0 -> if (nav != null) nav.navigate(DeepLinkParser.orderRoute(v))
            1 -> nav!!.navigate("orders/$v/report")
            2 -> openRoute(nav!!, v ?: "profile")
            3 -> openRoute(nav!!, DeepLinkParser.orderRoute(v))
            4 -> nav!!.navigate(DeepLinkParser.threadRoute(v), NavigationActions(20))
            5 -> openRoute(nav!!, DeepLinkParser.threadRoute(v))
            6 -> if (nav != null) nav.navigate(DeepLinkParser.orderRoute(v), NavigationLambda(3))
            // The argument route is used only when there is nothing to pop; a null argument then
            // throws.
            7 -> if (!nav!!.popBackStack()) nav.navigate(v!!, NavigationLambda(20))
            // The return target is URI-encoded to stay a single query value.
            8 -> nav!!.navigate("profile/edit?next=${Uri.encode(DeepLinkParser.returnTarget(v))}")
            9 -> nav!!.navigate(DeepLinkParser.orderRoute(v))
            10 -> nav!!.navigate(DeepLinkParser.listRoute(v))
            else -> nav!!.navigate(DeepLinkParser.itemRoute(v))
        }
    }
}
