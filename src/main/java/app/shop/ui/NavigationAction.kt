/*
 * Turns an integer kind and an optional string argument into one navigation step on the given
 * NavController, carried out when this callback is invoked. Most kinds build a route with
 * DeepLinkParser, some go through NavRoutes, and some pass navigation options.
 */
package app.shop.ui

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.deeplink.DeepLinkParser
import app.flowstate.NavRoutes
import app.ui.auth.NavigationActions

class NavigationAction(
    private val navController: NavController?,
    private val argument: String?,
    private val kind: Int,
) : () -> Unit {

    /**
     * Kinds 0 and 6 do nothing when the controller is null, while every other kind uses !! on it;
     * any kind outside 0 to 10 opens a product route.
     */
    override fun invoke() {
        val nav = navController
        val v = argument
        when (kind) {
            0 -> if (nav != null) nav.navigate(DeepLinkParser.orderRoute(v!!))
            1 -> nav!!.navigate("orders/$v/report")
            2 -> NavRoutes(nav!!, 24).invoke(v ?: "profile")
            3 -> NavRoutes(nav!!, 24).invoke(DeepLinkParser.orderRoute(v!!))
            4 -> nav!!.navigate(DeepLinkParser.conversationRoute(v!!), NavigationActions(20) as NavOptionsBuilder.() -> Unit)
            5 -> NavRoutes(nav!!, 24).invoke(DeepLinkParser.conversationRoute(v!!))
            6 -> if (nav != null) nav.navigate(DeepLinkParser.orderRoute(v!!), NavigationLambda(3) as NavOptionsBuilder.() -> Unit)
            // Kind 7 navigates to the argument as a raw route only when popBackStack finds nothing
            // to pop.
            7 -> if (!nav!!.popBackStack()) nav.navigate(v!!, NavigationLambda(20) as NavOptionsBuilder.() -> Unit)
            8 -> nav!!.navigate("profile/edit?next=${Uri.encode(DeepLinkParser.returnTarget(v))}")
            9 -> nav!!.navigate(DeepLinkParser.orderRoute(v!!))
            10 -> nav!!.navigate(DeepLinkParser.liveRoute(v!!))
            else -> nav!!.navigate(DeepLinkParser.productRoute(v!!))
        }
    }
}
