/*
 * Tests the seller wallet and payout screens against the TestBackend state. Each test signs in and
 * credits the s-maryam store with a settled sale through settle, so there is money to show or
 * withdraw. It then opens a route and waits for text. The first test checks the balances and
 * statement and follows the payout button; the second fills in and confirms a payout and reads it
 * back from the store's payouts.
 */
package shop.besarfeh.app.seller

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.waitForText
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.SettlementStatus
import shop.besarfeh.core.network.model.TransactionDirection
import shop.besarfeh.core.network.model.TransactionType
import shop.besarfeh.core.network.model.WalletTx

/** Jobs 76-77: the seller wallet (balances, statement) and a payout request. */
@RunWith(RobolectricTestRunner::class)
class SellerWalletTest : AppTest() {
    @get:Rule val app = AppRule()

    /**
     * Puts a settled incoming sale of amount rials at index 0 of the store ledger, under the lock
     * the tests hold around every backend read and write.
     */
    private fun settle(amount: Long) = synchronized(TestBackend.backend.state) {
        val st = TestBackend.backend.state
        st.stores.getValue("s-maryam").ledger.add(0, WalletTx(st.newId("tx"), TransactionType.SALE_SETTLEMENT, TransactionDirection.IN,
            amount, amount, SettlementStatus.SETTLED, "تسویه فروش آزمایشی", createdAt = st.ts()))
    }

    private fun waitFor(text: String) = app.compose.waitForText(text, substring = true)

    @Test
    fun walletShowsBalancesAndStatementAndOpensPayout() {
        TestBackend.signIn("09120000005")
        settle(20_000_000)
        app.open("seller/wallet")
        waitFor("تسویه فروش آزمایشی")
        app.compose.onNodeWithText("قابل برداشت").assertExists()
        app.compose.onNodeWithText("درخواست برداشت").performScrollTo().performClick()
        app.compose.waitForIdle()
        assertEquals("seller/wallet/payout", app.currentRoute())
    }

    @Test
    fun payoutIsRequestedAndShowsItsReceipt() {
        TestBackend.signIn("09120000005")
        settle(30_000_000)
        app.open("seller/wallet/payout")
        waitFor("مبلغ برداشت (تومان)")
        // The amount is typed in tomans and stored in rials, so 250000 becomes 2,500,000, as
        // asserted below.
        app.compose.onNodeWithText("مبلغ برداشت (تومان)").performTextInput("250000")
        app.compose.onNodeWithText("بررسی و ثبت درخواست").performScrollTo().performClick()
        // The previous button opens a review; this click confirms the request.
        app.compose.onNodeWithText("ثبت درخواست").performClick()
        waitFor("رسید درخواست برداشت")
        // single fails unless exactly one payout was recorded.
        val payouts = synchronized(TestBackend.backend.state) { TestBackend.backend.state.stores.getValue("s-maryam").payouts.toList() }
        assertEquals(2_500_000L, payouts.single().amountIrr)
    }
}
