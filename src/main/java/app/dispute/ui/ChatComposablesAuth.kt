@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.dispute.ui

import androidx.navigation.NavController
import app.deeplink.DeepLinkParser

/** Goes back to [route] when it is on the back stack, else opens it. */
fun NavController.navigateIfEmpty(route: String) {
    if (!popBackStack(route, false)) navigate(route) { launchSingleTop = true }
}

/** Opens home as the only screen on the back stack. */
fun NavController.navigateHome() {
    navigate("home") {
        popUpTo(graph.id) { inclusive = true }
        launchSingleTop = true
    }
}

/** Opens the screen a notification's [link] points at; a missing or unknown link opens nothing. */
fun NavController.addParsedItem(link: String?) {
    val route = link?.let { DeepLinkParser.parse(it) } ?: return
    navigate(route)
}
