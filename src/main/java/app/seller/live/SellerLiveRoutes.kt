package app.seller.live

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dispute.ui2.AppUtilities

/** The studio of the seller's live in the route's id (seller/lives/{id}/studio). */
@Composable
fun LiveStudioRoute(navController: NavController, entry: NavBackStackEntry) {
    AppUtilities.LiveSellerScreen(navController, entry.arguments?.getString("id").orEmpty())
}
