package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

/** The top-up routes' screens, run through a given composer (the route dispatcher's calls). */
object TopupScreens {
    /** Route `wallet/topup?return=`: the top-up form. */
    @JvmStatic
    fun walletTopup(changed: Int, nav: NavController, composer: Composer, returnPath: String?) {
        val content: @Composable () -> Unit = { app.shop.ui.walletTopup(nav, returnPath) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** Route `wallet/topup/return?intent=`: the result of top-up [intent]. */
    @JvmStatic
    fun paymentResult(changed: Int, nav: NavController, composer: Composer, intent: String?) {
        val content: @Composable () -> Unit = { app.shop.ui.paymentResult(nav, intent) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
