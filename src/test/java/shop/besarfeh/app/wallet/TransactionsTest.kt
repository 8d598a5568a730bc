/*
 * Checks the wallet history screen. A purchase charge for a new auction order is first written
 * into TestBackend's state. The test then filters the list by type, returns to the full list and
 * follows the order's entry to the order screen.
 */
package shop.besarfeh.app.wallet

import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.SourceType
import shop.besarfeh.core.network.model.TransactionType

/** Job 45: the history filters by type, and an order's entry opens the order. */
@RunWith(RobolectricTestRunner::class)
class TransactionsTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun typeFilterAndOrderLink() {
        TestBackend.signIn("09120000004")
        // The order and its charge are created under the state's lock before the screen is opened.
        val order = synchronized(TestBackend.backend.state) {
            val state = TestBackend.backend.state
            val buyer = state.users["u-buyer2"]!!
            state.createOrder(buyer, state.prod("p-case"), 50_000, SourceType.AUCTION, null).also {
                state.charge(buyer, 50_000, TransactionType.PURCHASE, "خرید قاب", it.id)
            }
        }
        app.open("wallet/tx")
        // Waiting for both entries makes sure the list has loaded before any filter is pressed.
        app.waitFor { app.shown("خرید قاب") && app.shown("موجودی اولیه") }

        app.compose.onNodeWithText("شارژ").press()
        // After the شارژ filter, the purchase must vanish while the other entry stays. This shows
        // the list was filtered by type, not just emptied.
        app.waitFor { !app.shown("خرید قاب") && app.shown("موجودی اولیه") }

        app.compose.onNodeWithText("همه").press()
        app.waitFor { app.shown(order.code) }
        app.compose.onNodeWithText(order.code).press()
        app.compose.waitForIdle()
        // The route template is compared, so the order id is checked separately from the
        // back-stack arguments.
        assertEquals("orders/{id}", app.currentRoute())
        assertEquals(order.id, app.nav.currentBackStackEntry?.arguments?.getString("id"))
    }
}
