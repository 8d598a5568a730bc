/*
 * Signs a seeded user in, opens the help page, taps its orders entry and waits until the orders
 * route is current.
 */
package shop.besarfeh.app.auth

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend

/** Job 55: help points to where each kind of question is handled. */
@RunWith(RobolectricTestRunner::class)
class HelpTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun helpLeadsToTheOrders() {
        TestBackend.signIn("09120000001")
        app.open("help")
        app.compose.onNodeWithText("سفارش‌های من").performClick()
        app.await { app.currentRoute() == "orders" }
    }
}
