/*
 * Checks the wallet screen. It must show the balance that the API client reports, and follow a
 * credit made in TestBackend's state without the test reloading it. It must also navigate to the
 * top-up route when the top-up button is pressed.
 */
package shop.besarfeh.app.wallet

import androidx.compose.ui.test.onNodeWithText
import app.api.ApiClientProvider
import app.ui.util.formatAmount
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.TransactionType
import shop.besarfeh.core.network.model.WsServerMsg

/** Job 44: the wallet shows the balance and follows wallet.updated from the live socket. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun balanceFollowsWalletUpdatesAndTopUpOpensTheForm() {
        val before = runBlocking {
            val connection = ApiClientProvider.liveConnection
            // UNDISPATCHED starts collecting the live connection's events at once, before sign-in,
            // so the Hello sent after sign-in cannot be missed.
            val hello = async(start = CoroutineStart.UNDISPATCHED) { connection.events.first { it is WsServerMsg.Hello } }
            TestBackend.signIn("09120000004")
            withTimeout(10_000) { hello.await() }
            // The balance is read only after Hello arrives, so the socket is connected before the
            // credit below is made.
            ApiClientProvider.get().wallet().availableIrr
        }
        app.open("wallet")
        // The amount is formatted the same way the screen formats it, so the text match is exact.
        app.waitFor { app.shown(formatAmount(before, true)) }

        // A refund on the server side: the stand-in credits the wallet and sends wallet.updated.
        synchronized(TestBackend.backend.state) {
            val state = TestBackend.backend.state
            state.credit(state.users["u-buyer2"]!!, 20_000_000, TransactionType.REFUND, "بازپرداخت")
        }
        // The credit of 20,000,000 rials must appear as the new total, reached only through the
        // pushed update.
        app.waitFor { app.shown(formatAmount(before + 20_000_000, true)) }

        app.compose.onNodeWithText("افزایش موجودی").press()
        app.compose.waitForIdle()
        // The route pattern is compared, so the {return} placeholder appears unfilled.
        assertEquals("wallet/topup?return={return}", app.currentRoute())
    }
}
