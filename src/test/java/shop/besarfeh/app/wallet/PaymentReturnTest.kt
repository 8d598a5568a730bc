/*
 * Tests the top-up return screen against TestBackend. Each test starts a 1,000,000-rial top-up on
 * the user's first card through the API client, opens the return route with its intent id and
 * waits for the result title. Whether the gateway counts the top-up as paid decides the outcome.
 * The outcome is checked on screen, in the stored top-up status and in the wallet balance. In both
 * tests the result page's button leads to the wallet route given at creation.
 */
package shop.besarfeh.app.wallet

import androidx.compose.ui.test.onNodeWithText
import app.api.ApiClientProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.TopupBody
import shop.besarfeh.core.network.model.TopupIntent
import shop.besarfeh.core.network.model.TopupStatus

/** Job 47: the return page polls the top-up, shows how it ended and goes back by route. */
@RunWith(RobolectricTestRunner::class)
class PaymentReturnTest : AppTest() {
    @get:Rule val app = AppRule()

    /**
     * runBlocking lets the test call the suspending API directly.
     */
    private fun balance() = runBlocking { ApiClientProvider.get().wallet().availableIrr }

    private fun startTopup(): TopupIntent = runBlocking {
        val card = ApiClientProvider.get().cards().first()
        // nanoTime gives each call a fresh key; /wallet is the route the result page goes back to.
        ApiClientProvider.get().createTopup(TopupBody(1_000_000, card.id, null, "/wallet"), "key-" + System.nanoTime())
    }

    private fun openResult(intent: TopupIntent, title: String) {
        app.open("wallet/topup/return?intent=${intent.id}")
        app.waitFor { app.shown(title) }
    }

    private fun statusOf(intent: TopupIntent) = synchronized(TestBackend.backend.state) { TestBackend.backend.state.topups[intent.id]!!.t.status }

    @Test
    fun unpaidTopupEndsFailedAndGoesBackToItsReturnRoute() {
        TestBackend.signIn("09120000001")
        val before = balance()
        val intent = startTopup()
        openResult(intent, "پرداخت انجام نشد")
        assertEquals(TopupStatus.FAILED, statusOf(intent))
        assertEquals(before, balance())
        app.compose.onNodeWithText("بازگشت").press()
        app.compose.waitForIdle()
        assertEquals("wallet", app.currentRoute())
    }

    @Test
    fun paidTopupIsVerifiedCreditedAndOpensTheWallet() {
        TestBackend.signIn("09120000001")
        val before = balance()
        val intent = startTopup()
        // Marking the gateway reference as paid before the page opens is what lets verification
        // succeed and credit the wallet.
        synchronized(TestBackend.backend.state) { TestBackend.backend.state.gateway.paidRefs += intent.gatewayRef!! }
        openResult(intent, "کیف پول شارژ شد")
        assertEquals(TopupStatus.VERIFIED, statusOf(intent))
        assertEquals(before + 1_000_000, balance())
        app.compose.onNodeWithText("مشاهدهٔ کیف پول").press()
        app.compose.waitForIdle()
        assertEquals("wallet", app.currentRoute())
    }
}
