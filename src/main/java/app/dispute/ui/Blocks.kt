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
        val content: @Composable () -> Unit = { app.shop.ui.HomeScreen(nav, searching) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
