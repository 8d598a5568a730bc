/*
 * Maps a fixed route index to one navigation call on the given NavController, so one class can act
 * as a no-argument click handler for many screens. Most indexes navigate to a literal route
 * string. Some go through helper extensions such as navigateIfEmpty, navigateHome or
 * initRoleDestination, and a few pass option builders. Any index not listed here, negatives
 * included, falls through to the new-product seller screen.
 */
package app.shop.ui

import kotlin.Function0
import app.dispute.ui.AppScreensKt.initRoleDestination
import app.dispute.ui.navigateHome
import app.dispute.ui.navigateIfEmpty
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.ui.auth.NavigationActions
import session.UserRole

internal class NavAction(private val navController: NavController, private val routeIndex: Int) : Function0<Unit> {
    override fun invoke() {
        when (routeIndex) {
            0 -> navController.navigate("profile/cards")
            1 -> navController.navigate("profile/addresses")
            2 -> navController.navigate("notifications")
            3 -> navController.navigate("seller/onboarding")
            // Index 4 uses the role-based start destination for the seller role instead of a fixed
            // route.
            4 -> navController.initRoleDestination(UserRole.SELLER)
            5 -> navController.navigate("admin")
            6 -> navController.navigate("help")
            7 -> navController.navigate("profile/edit")
            8 -> navController?.navigate("orders")
            9 -> navController?.navigate("home")
            10 -> navController.navigateIfEmpty("profile")
            11 -> navController.navigate("home", NavigationActions(25) as NavOptionsBuilder.() -> Unit)
            12 -> navController.navigateHome()
            13 -> navController.navigate("seller/storefront")
            14 -> navController.navigateHome()
            15 -> navController.navigateHome()
            16 -> navController.navigateIfEmpty("wallet")
            17 -> navController?.navigate("wallet", NavigationLambda(4) as NavOptionsBuilder.() -> Unit)
            18 -> navController?.navigate("wallet", NavigationLambda(5) as NavOptionsBuilder.() -> Unit)
            19 -> navController.navigate("wallet")
            20 -> navController.navigateIfEmpty("wallet")
            21 -> navController.navigate("wallet/withdraw")
            22 -> navController.navigate("wallet/tx")
            23 -> navController.navigateIfEmpty("wallet")
            24 -> navController.navigate("wallet/topup")
            // Index 25 tries to pop first. Only when popBackStack reports nothing was popped does
            // it navigate home, using options from NavigationLambda(20), so going back from a root
            // screen still ends on home.
            25 -> if (!navController.popBackStack()) {
                navController.navigate("home", NavigationLambda(20) as NavOptionsBuilder.() -> Unit)
            }
            26 -> navController.navigate("seller/lives/new")
            27 -> navController.navigate("seller/onboarding")
            // Index 28 only pops, and ignores the result, unlike index 25.
            28 -> navController.popBackStack()
            else -> navController.navigate("seller/products/new")
        }
    }
}
