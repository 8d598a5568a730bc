package app.dispute.ui

import androidx.navigation.NavController
import app.api.ApiClientProvider
import session.UserRole
import androidx.compose.runtime.Composer
import app.shop.ui.StoreScreen

object AppScreensKt {
    /** Switches the workspace to [role] (kept for the next start) and opens its first screen. */
    @JvmStatic
    fun NavController.initRoleDestination(role: UserRole) {
        ApiClientProvider.sessionStore.setRole(role)
        navigate(if (role == UserRole.SELLER) "seller" else "home") {
            popUpTo(graph.id) { inclusive = true }
            launchSingleTop = true
        }
    }
    /** stores/{handle} (SPL 19): the store page, run through the caller's composer. */
    @JvmStatic
    fun StoreDetailRoute(changed: Int, nav: NavController, composer: Composer, handle: String) {
        runComposable(composer, changed) { StoreScreen(nav, handle) }
    }
}
