package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ui.util.runComposable

object WalletScreens {
    /** Route `notifications`: the user's notifications, run through [composer]. */
    @JvmStatic
    fun NotificationsScreen(navController: NavController, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { NotificationsList(navController) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** Route `help`, run through [composer]. */
    @JvmStatic
    fun HelpScreen(navController: NavController, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { HelpPage(navController) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** Route `profile/cards`: the user's bank cards, run through [composer]. */
    @JvmStatic
    fun BankCardsScreen(nav: NavController, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.shop.ui.BankCardsScreen(nav) }

    /** The bank cards' route: BankCardsScreen, run through [composer]. */
    @JvmStatic
    fun BankCardsRoute(nav: NavController, composer: Composer, changed: Int) = BankCardsScreen(nav, composer, changed)

    /** Sets a shown/expanded flag held in [state] (the setter of a `var expanded by state`). */
    @JvmStatic
    fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
