package shop.besarfeh.app.orders

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.shop.ui.OrderPages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.orders.OrderFixtures.buyer
import shop.besarfeh.app.orders.OrderFixtures.order
import shop.besarfeh.app.orders.OrderFixtures.stub
import stubs.Order

/** Jobs 28-31 on the order page: view it, choose the address, pay the shipping, confirm receipt. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest : AppTest() {
    @get:Rule val app = AppRule()

    private fun openOrder(o: Order) {
        app.open("orders/${o.id}") { nav, entry -> OrderPages.OrderDetailScreen(0, nav, currentComposer, entry.arguments?.getString("id") ?: "") }
        waitFor(o.code)
    }

    private fun waitFor(text: String) = app.compose.waitUntil(5_000) {
        app.compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) = app.compose.onNode(hasText(text)).performScrollTo().performClick()

    @Test
    fun viewTheOrderAndChooseItsAddress() {
        val o = order(buyer("09121110281"))
        openOrder(o)
        app.compose.onNodeWithText("گوشی چرمی", substring = true).assertExists()
        app.compose.onNodeWithText("در انتظار انتخاب آدرس").assertExists()
        app.compose.onNodeWithText("سفارش ثبت شد").assertExists()

        click("انتخاب آدرس")
        waitFor("ثبت آدرس")
        app.compose.onNodeWithText("ثبت آدرس").performClick()
        waitFor("پرداخت هزینهٔ ارسال")
        assertNotNull(stub { o.address })
        assertEquals(stub { o.quote!!.feeIrr }, stub { o.due })
    }

    @Test
    fun payShippingFromTheWalletElseOfferATopUp() {
        val me = buyer("09121110282")
        val o = order(me, address = true)
        stub { user(me).balance = 0 }
        openOrder(o)
        click("پرداخت هزینهٔ ارسال")
        app.compose.onNode(hasText("پرداخت ", substring = true).and(hasText("تومان", substring = true))).performClick()
        waitFor("شارژ کیف پول")
        app.compose.onNodeWithText("شارژ کیف پول").performClick()
        app.compose.waitForIdle()
        assertEquals("wallet/topup?return={return}", app.currentRoute())
        assertEquals("/orders/${o.id}", app.nav.currentBackStackEntry?.arguments?.getString("return"))

        stub { user(me).balance = 50_000_000 }
        app.nav.popBackStack()
        waitFor("پرداخت هزینهٔ ارسال")
        click("پرداخت هزینهٔ ارسال")
        app.compose.onNode(hasText("پرداخت ", substring = true).and(hasText("تومان", substring = true))).performClick()
        waitFor("در حال آماده‌سازی")
        assertEquals(0L, stub { o.due })
        assertEquals(50_000_000 - stub { o.shippingPaid }, stub { user(me).balance })
    }

    @Test
    fun confirmReceipt() {
        val o = OrderFixtures.inTransit(buyer("09121110283"))
        openOrder(o)
        click("تأیید دریافت کالا")
        app.compose.onNodeWithText("دریافت کالا را تأیید می‌کنم").performClick()
        waitFor("تکمیل‌شده")
        assertNotNull(stub { o.completedAt })
    }
}
