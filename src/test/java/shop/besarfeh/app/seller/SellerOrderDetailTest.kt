/*
 * Drives the seller's order page on a 400x800 dp screen for an order whose shipping is paid and
 * whose parcel is being prepared. The tests cover reading the page, packing and handing off to a
 * courier before declaring delivery, and a failed delivery followed by a redispatch. Each step is
 * confirmed by polling the order's display status, read by name under the backend state's lock, so
 * the test waits on the backend rather than on the screen.
 */
package shop.besarfeh.app.seller

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.waitForText
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.DeliveryStatus
import shop.besarfeh.core.network.model.ShipmentAttempt
import shop.besarfeh.core.network.model.ShipmentKind
import shop.besarfeh.core.network.model.SourceType
import stubs.Order
import stubs.display
import stubs.quote

/** Jobs 73-75: the seller's order page, packing and hand-off, then failed delivery and redispatch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class SellerOrderDetailTest : AppTest() {
    @get:Rule val app = AppRule()

    /** An order of maryam's bowl whose shipping the buyer has paid: it waits for packing. */
    private fun paidOrder(): Order = synchronized(TestBackend.backend.state) {
        TestBackend.backend.state.run {
            val buyer = user("u-buyer")
            createOrder(buyer, prod("p-bowl"), 3_500_000, SourceType.AUCTION, null).also { o ->
                o.address = buyer.addresses.first(); o.quote = quote(o, o.address!!); o.shippingPaid = o.quote!!.feeIrr
                // The first, original shipment is still PREPARING, with the quote's method as
                // carrier, which is the state the pack button acts on.
                o.shipments += ShipmentAttempt(newId("sh"), 1, ShipmentKind.ORIGINAL, DeliveryStatus.PREPARING, o.quote!!.method)
            }
        }
    }
    private fun status(o: Order) = synchronized(TestBackend.backend.state) { TestBackend.backend.state.display(o).name }
    private fun waitFor(text: String) = app.compose.waitForText(text, substring = true)
    /**
     * Uses the first match, since a label can appear both on the page and in a dialog.
     */
    private fun click(text: String) = app.compose.onAllNodesWithText(text).onFirst().performScrollTo().performClick()
    private fun open(o: Order) {
        TestBackend.signIn("09120000005")
        app.open("seller/orders/${o.id}")
        // The page heading carries the order code, so its appearance means the order has loaded.
        waitFor("سفارش ${o.code}")
    }

    @Test
    fun orderPageShowsTheSaleItsMoneyRecipientAndHistory() {
        val o = paidOrder()
        open(o)
        app.compose.onNodeWithText("کاسه سفالی لالجین").assertExists()
        app.compose.onNodeWithText("خالص فروشنده").performScrollTo()
        app.compose.onNodeWithText("سارا رضایی", substring = true).performScrollTo()
        app.compose.onNodeWithText("سفارش ثبت شد").performScrollTo()
    }

    @Test
    fun packHandOffAndDeclareDelivered() {
        val o = paidOrder()
        open(o)
        // Ticks the first four toggleable controls before packing.
        repeat(4) { app.compose.onAllNodes(isToggleable())[it].performScrollTo().performClick() }
        click("بسته‌بندی انجام شد")
        app.compose.waitUntil(5000) { status(o) == "AWAITING_COURIER" }
        waitFor("سفارش به‌عنوان بسته‌بندی‌شده ثبت شد.") // the pack's answer is in, so it closes no later dialog
        waitFor("ثبت اطلاعات ارسال")
        click("ثبت اطلاعات ارسال")
        // The carrier name goes into the text field whose label contains this text.
        app.compose.onNode(hasText("نام پیک یا سرویس حمل", substring = true) and hasSetTextAction()).performTextInput("تیپاکس")
        // The dialog's submit button shares its label with the button that opened it, so the last
        // match is taken.
        app.compose.onAllNodesWithText("ثبت اطلاعات ارسال").onLast().performScrollTo().performClick()
        app.compose.waitUntil(5000) { status(o) == "IN_TRANSIT" }
        waitFor("اعلام تحویل به خریدار")
        // The semantics action calls the click handler directly rather than through a touch, so a
        // toast over the button does not block it.
        app.compose.onNodeWithText("اعلام تحویل به خریدار").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        app.compose.waitUntil(5000) { app.compose.onAllNodes(hasText("اعلام تحویل")).fetchSemanticsNodes().isNotEmpty() }
        // onNodeWithText matches the whole text by default, so this finds the dialog's confirm
        // button and not the longer label above.
        app.compose.onNodeWithText("اعلام تحویل").performSemanticsAction(SemanticsActions.OnClick)
        app.compose.waitUntil(5000) { status(o) == "DELIVERY_PENDING_CONFIRMATION" }
    }

    @Test
    fun failedDeliveryThenRedispatch() {
        val o = paidOrder()
        synchronized(TestBackend.backend.state) {
            // The shipment is copied to IN_TRANSIT with a carrier name, so the page offers to
            // record a failed delivery.
            TestBackend.backend.state.run { o.shipments[0] = o.shipments[0].copy(status = DeliveryStatus.IN_TRANSIT, carrierName = "پست") }
        }
        open(o)
        click("ثبت تحویل ناموفق")
        click("گیرنده حضور نداشت")
        click("ثبت")
        app.compose.waitUntil(5000) { status(o) == "DELIVERY_FAILED" }
        app.compose.waitForText("ارسال مجدد")
        click("ارسال مجدد")
        click("ثبت ارسال مجدد")
        // After a redispatch the order is back at PREPARING, and its newest shipment is checked
        // below to be of kind REDISPATCH.
        app.compose.waitUntil(5000) { status(o) == "PREPARING" }
        assertEquals(ShipmentKind.REDISPATCH, synchronized(TestBackend.backend.state) { o.shipments.last().kind })
    }
}
