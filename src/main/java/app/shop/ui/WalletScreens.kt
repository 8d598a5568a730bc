package app.shop.ui

import androidx.compose.runtime.Composer
import app.ui.util.runComposable
import androidx.navigation.NavController

object WalletScreens {
    /** Route `profile/cards`: the user's bank cards, run through [composer]. */
    @JvmStatic
    fun BankCardsScreen(nav: NavController, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.shop.ui.BankCardsScreen(nav) }
}
