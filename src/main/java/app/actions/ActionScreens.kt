package app.actions

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.common.AppTopBar

/** Screen parts as the restart lambdas call them. */
object ActionScreens {
    /** A screen's top bar with [title]; its back button runs [onAction], else goes back in [nav]. */
    @Composable
    @JvmStatic
    fun TitledActionScreen(nav: NavController, title: String, onAction: (() -> Unit)?) =
        AppTopBar(title, onBack = onAction ?: { nav.popBackStack(); Unit })
}
