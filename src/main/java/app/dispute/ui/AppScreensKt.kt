package app.dispute.ui

import androidx.navigation.NavController
import app.api.ApiClientProvider
import session.UserRole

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
}
