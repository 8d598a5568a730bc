package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/** Nothing by default: a destination shows only its own screen. */
object DefaultLambdaHolder {
    val content: @Composable () -> Unit = {}
}

/** The screen of shopper route [index] of the nav graph: SellerPageLambda's case [index]. */
@Composable
fun NavComposableContent(navController: NavController, index: Int, entry: NavBackStackEntry) {
    SellerPageLambda(navController, index).invoke(entry, currentComposer, 0)
}
