package app.dispute.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

object DisputeComposables {
    /** Route `wallet`: the buyer's wallet, run through [composer]. */
    @JvmStatic
    fun WalletScreen(nav: NavController, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.shop.ui.WalletScreen(nav) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** Route `wallet/tx`: the wallet's transactions, run through [composer]. */
    @JvmStatic
    fun TransactionsScreen(nav: NavController, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.shop.ui.TransactionsScreen(nav) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
