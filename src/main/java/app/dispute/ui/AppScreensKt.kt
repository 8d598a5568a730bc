package app.dispute.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.shop.ui.StoreScreen

object AppScreensKt {
    /** stores/{handle} (SPL 19): the store page, run through the caller's composer. */
    @JvmStatic
    fun StoreDetailRoute(changed: Int, nav: NavController, composer: Composer, handle: String) {
        runComposable(composer, changed) { StoreScreen(nav, handle) }
    }
}
