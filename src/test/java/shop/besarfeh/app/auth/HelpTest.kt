package shop.besarfeh.app.auth

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.shop.ui.WalletScreens.HelpScreen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest

/** Job 55: help points to where each kind of question is handled. */
@RunWith(RobolectricTestRunner::class)
class HelpTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun helpLeadsToTheOrders() {
        app.open("help") { nav, _ -> HelpScreen(nav, currentComposer, 0) }
        app.compose.onNodeWithText("سفارش‌های من").performClick()
        app.await { app.currentRoute() == "orders" }
    }
}
