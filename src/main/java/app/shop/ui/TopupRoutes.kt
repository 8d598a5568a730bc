package app.shop.ui

import androidx.compose.runtime.Composer
import app.ui.util.runComposable
import androidx.navigation.NavController

/** The top-up routes' screens, run through a given composer (the route dispatcher's calls). */
object TopupScreens {
    /** Route `wallet/topup?return=`: the top-up form. */
    @JvmStatic
    fun walletTopup(changed: Int, nav: NavController, composer: Composer, returnPath: String?) =
        runComposable(composer, changed) { app.shop.ui.walletTopup(nav, returnPath) }

    /** Route `wallet/topup/return?intent=`: the result of top-up [intent]. */
    @JvmStatic
    fun paymentResult(changed: Int, nav: NavController, composer: Composer, intent: String?) =
        runComposable(composer, changed) { app.shop.ui.paymentResult(nav, intent) }
}
