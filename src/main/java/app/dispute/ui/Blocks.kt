package app.dispute.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

object Blocks {
    /**
     * home (SPL 10) and search (SPL 15): the home screen, run through the caller's composer. Bit 2
     * of [default] leaves [search] at its default, false.
     */
    @JvmStatic
    fun HomeScreen(nav: NavController, search: Boolean, composer: Composer, changed: Int, default: Int) {
        val searching = search && default and 2 == 0
        runComposable(composer, changed) { app.shop.ui.HomeScreen(nav, searching) }
    }
}

/**
 * Runs [content] through a caller's composer: how a dispatcher (SPL, NRC) that holds a composer
 * calls a screen. A composable lambda is a (Composer, Int) -> Unit at run time.
 */
internal fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
