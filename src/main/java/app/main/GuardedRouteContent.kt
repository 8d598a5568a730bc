package app.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dispute.ui.AccountScreen

/**
 * The content of one route of the graph: behind the sign-in guard when [requireAuth]. [enabled]
 * is false for full-screen routes, whose chrome the host leaves out.
 */
@Composable
fun GuardedRouteContent(
    enabled: Boolean,
    navController: NavController,
    requireAuth: Boolean,
    content: @Composable (NavBackStackEntry) -> Unit,
    entry: NavBackStackEntry,
) {
    if (requireAuth) {
        AccountScreen.RequireAuth(entry, navController) { content(entry) }
    } else {
        content(entry)
    }
}
