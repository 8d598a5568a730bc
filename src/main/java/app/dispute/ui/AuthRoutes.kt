package app.dispute.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.deeplink.DeepLinkParser
import app.main.GuardedRouteContent

/**
 * Registers [route] in the app's graph. With [requiresAuth] a signed-out user is sent to sign in
 * first and brought back here; [fullScreen] routes are drawn without the app's chrome (the bottom
 * bar shows on the tabs only). Every route is enabled, as the graph's own GuardedRouteContent call
 * (the payment return) has it.
 */
fun NavGraphBuilder.appScreen(
    navController: NavController,
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    requiresAuth: Boolean = false,
    fullScreen: Boolean = false,
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    composable(route, arguments) { entry -> GuardedRouteContent(true, navController, requiresAuth, content, entry) }
}

/** After signing in: opens [next] (home when it is no route of the app) in place of the sign-in screens. */
fun NavController.navigateAfterSignIn(next: String) {
    navigate(DeepLinkParser.returnTarget(next)) {
        popUpTo("login?next={next}") { inclusive = true }
    }
}
