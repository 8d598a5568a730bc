package app.dispute.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.shop.ui.LiveDetailPage
import app.shop.ui.runScreen

/** Screens and parts called with an explicit composer (route dispatchers, decompiled callers). */
object AccountScreen {
    /** Route `lives/{id}`. */
    @JvmStatic
    fun LiveDetailScreen(changed: Int, navigator: NavController, composer: Composer, id: String) =
        runScreen(composer, changed) { LiveDetailPage(navigator, id) }
}
