/*
 * Tests the order page: viewing the order and choosing its address, paying shipping from the
 * wallet with a top-up detour when funds are short, confirming receipt, and a refused address.
 * Orders and buyers come from OrderFixtures, each test using its own phone. stub { } reads and
 * changes the server's order and user data. Steps go through OrderFixtures' tap and waitFor, and
 * results are checked both on screen and in that data.
 */
package shop.besarfeh.app.orders

import androidx.compose.ui.test.*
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
import shop.besarfeh.app.orders.OrderFixtures.tap
import shop.besarfeh.app.orders.OrderFixtures.waitFor
import stubs.Order

/** Jobs 28-31 on the order page: view it, choose the address, pay the shipping, confirm receipt. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest : AppTest() {
    @get:Rule val app = AppRule()

    private fun openOrder(o: Order) {
        app.open("orders/${o.id}")
        // The order code is used as the sign that the page has loaded.
        app.waitFor(o.code)
    }

    /** Waits for the address sheet's button to take a tap: it stays disabled until the addresses load and one is chosen. */
    private fun waitForAddressChosen() = app.compose.waitUntil(5_000) { app.compose.onAllNodes(hasText("ثبت آدرس") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Matches a node containing both substrings and takes the last match as the confirming button.
     */
    private fun confirmPayment() = app.compose.onAllNodes(hasText("پرداخت ", substring = true).and(hasText("تومان", substring = true))).onLast().performClick()

    @Test
    fun viewTheOrderAndChooseItsAddress() {
        val o = order(buyer("09121110281"))
        openOrder(o)
        app.compose.onNodeWithText("گوشی چرمی", substring = true).assertExists()
        app.compose.onNodeWithText("در انتظار انتخاب آدرس").assertExists()
        app.compose.onNodeWithText("سفارش ثبت شد").assertExists()

        app.tap("انتخاب آدرس تحویل")
        waitForAddressChosen()
        app.compose.onNodeWithText("ثبت آدرس").performClick()
        app.waitFor("پرداخت هزینهٔ ارسال")
        assertNotNull(stub { o.address })
        // Once the address is chosen, the amount due equals the shipping quote's fee.
        assertEquals(stub { o.quote!!.feeIrr }, stub { o.due })
    }

    @Test
    fun payShippingFromTheWalletElseOfferATopUp() {
        val me = buyer("09121110282")
        val o = order(me, address = true)
        // A zero balance makes the wallet payment fail, and the page offers a wallet top-up
        // instead.
        stub { user(me).balance = 0 }
        openOrder(o)
        app.tap("پرداخت هزینهٔ ارسال ·", substring = true)
        confirmPayment()
        app.waitFor("شارژ کیف پول")
        app.compose.onNodeWithText("شارژ کیف پول").performClick()
        app.compose.waitForIdle()
        assertEquals("wallet/topup?return={return}", app.currentRoute())
        // The return argument is the order's path with a leading slash, so the top-up can lead
        // back here.
        assertEquals("/orders/${o.id}", app.nav.currentBackStackEntry?.arguments?.getString("return"))

        stub { user(me).balance = 50_000_000 }
        // Funds the wallet in server data first, then pops back to the order page to pay again.
        app.nav.popBackStack()
        app.waitFor("پرداخت هزینهٔ ارسال")
        app.tap("پرداخت هزینهٔ ارسال ·", substring = true)
        confirmPayment()
        app.waitFor("در حال آماده‌سازی")
        assertEquals(0L, stub { o.due })
        // The balance drops by exactly the shipping paid. For example, 50,000,000 minus a 300,000
        // fee leaves 49,700,000.
        assertEquals(50_000_000 - stub { o.shippingPaid }, stub { user(me).balance })
    }

    @Test
    fun confirmReceipt() {
        val o = OrderFixtures.inTransit(buyer("09121110283"))
        openOrder(o)
        app.tap("دریافت کالا را تأیید می‌کنم")
        // The first tap opens a confirmation; its button has the same text and is the last
        // matching node.
        app.compose.onAllNodesWithText("دریافت کالا را تأیید می‌کنم").onLast().performClick()
        app.waitFor("تکمیل‌شده")
        assertNotNull(stub { o.completedAt })
    }

    @Test
    fun aRefusedAddressSaysWhy() {
        val me = buyer("09121110283")
        val o = order(me)
        openOrder(o)
        app.tap("انتخاب آدرس تحویل")
        waitForAddressChosen()
        // Clearing the user's addresses after one was chosen makes the server refuse the
        // submission, and the page must show the reason.
        stub { user(me).addresses.clear() }
        app.compose.onNodeWithText("ثبت آدرس").performClick()
        app.waitFor("نشانی یافت نشد.")
    }
}
