package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.shop.ui.NavComposableContent

/**
 * The content of one route of the graph (NavComposableContent): behind the sign-in guard when
 * [requireAuth]. NavComposableContent reads no animation scope.
 */
@Composable
fun GuardedRouteContent(
    enabled: Boolean,
    navController: NavController,
    requireAuth: Boolean,
    content: @Composable (NavBackStackEntry) -> Unit,
    entry: NavBackStackEntry,
) {
    NavComposableContent(enabled, navController, requireAuth, content as ComposableLambda)
        .invoke(null, entry, currentComposer, 0)
}
