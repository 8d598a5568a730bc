package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

object WalletScreens {
    /** Route `profile/cards`: the user's bank cards, run through [composer]. */
    @JvmStatic
    fun BankCardsScreen(nav: NavController, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.shop.ui.BankCardsScreen(nav) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
