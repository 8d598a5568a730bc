package app.dispute

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/** The screen of route [routeId] of the nav graph (login, direct messages, seller, admin). */
@Composable
fun AnimatedContentScope.NavRouteContent(navController: NavController, routeId: Int, entry: NavBackStackEntry) {
    NavRouteContent(navController, routeId).invoke(this, entry, currentComposer, 0)
}
