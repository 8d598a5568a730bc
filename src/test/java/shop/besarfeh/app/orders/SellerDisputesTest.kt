/*
 * Exercises the seller side of a dispute. Each test has a buyer open a damaged-item dispute
 * through the API, signs in as the seller, and drives the status list, the proposal and chat
 * forms, the return confirmation or the evidence picker. Results are checked both on screen and in
 * the backend state, read under its lock through stub.
 */
package shop.besarfeh.app.orders

import androidx.compose.ui.test.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.app.orders.OrderFixtures.dispute
import shop.besarfeh.app.orders.OrderFixtures.stub
import shop.besarfeh.app.orders.OrderFixtures.tap
import shop.besarfeh.app.orders.OrderFixtures.waitFor
import shop.besarfeh.core.network.model.*
import stubs.Dispute
import stubs.resolve

/** Job 38: the seller's disputes: the list by status, a refund proposal, a reply, the return received. */
@RunWith(RobolectricTestRunner::class)
class SellerDisputesTest : AppTest() {
    @get:Rule val app = AppRule()

    private fun openDispute(d: Dispute) {
        app.open("seller/disputes/${d.id}")
        app.waitFor(d.code)
    }

    @Test
    fun listByStatusOpensADispute() {
        val d = dispute("09121110381")
        TestBackend.signIn("09120000002")
        app.open("seller/disputes")
        app.compose.onNodeWithText("در انتظار پاسخ شما").performClick()
        app.waitFor(d.code)
        app.compose.onNode(hasText(d.code, substring = true)).performClick()
        app.compose.waitForIdle()
        assertEquals("seller/disputes/{id}", app.currentRoute())
        assertEquals(d.id, app.nav.currentBackStackEntry?.arguments?.getString("id"))
    }

    @Test
    fun proposeARefundAndReply() {
        val d = dispute("09121110383")
        TestBackend.signIn("09120000002")
        openDispute(d)
        // The first text field is the amount: 50000 typed is stored as 500_000 on the proposal, so
        // the stored value is ten times the typed number.
        app.compose.onAllNodes(hasSetTextAction())[0].performScrollTo().performTextInput("50000")
        app.tap("ارسال پیشنهاد")
        app.compose.waitUntil(5_000) { stub { d.proposals.size } == 1 }
        assertEquals(500_000L, stub { d.proposals[0].amountIrr })
        assertEquals(ProposalStatus.PROPOSED, stub { d.proposals[0].status })
        app.waitFor("در انتظار پاسخ")

        app.compose.onAllNodes(hasSetTextAction()).onLast().performScrollTo().performTextInput("لطفا عکس بسته را بفرستید")
        app.tap("ارسال")
        app.compose.waitUntil(5_000) { stub { d.messages.last().body } == "لطفا عکس بسته را بفرستید" }
        // Exactly one node may show the text, which holds only if the input field was cleared
        // after sending and the message is listed once.
        app.compose.waitUntil(5_000) { app.compose.onAllNodesWithText("لطفا عکس بسته را بفرستید").fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun confirmTheReturnReceived() {
        val d = dispute("09121110382")
        stub {
            // The case is resolved with returnFirst and given a return shipment in transit before
            // the seller opens it; confirming receipt is then expected to end in FULL_REFUND.
            resolve(d, null, null, returnFirst = true)
            d.ret = ShipmentAttempt(newId("sh"), 1, ShipmentKind.RETURN, DeliveryStatus.IN_TRANSIT, "تیپاکس")
        }
        TestBackend.signIn("09120000002")
        openDispute(d)
        app.tap("دریافت مرجوعی را تأیید می‌کنم")
        app.compose.onNodeWithText("تأیید دریافت").performClick()
        app.compose.waitUntil(5_000) { stub { d.status } == DisputeStatus.FULL_REFUND }
        app.waitFor("بازپرداخت کامل")
    }

    @Test
    fun attachPhotosUpToSix() {
        val d = dispute("09121110384")
        TestBackend.signIn("09120000002")
        openDispute(d)
        app.tap("افزودن تصویر")
        // Re-counts the evidence tiles on every call; the count taken before picking lets the
        // check ignore tiles already present.
        val tiles = { app.compose.onAllNodesWithContentDescription("مدرک پیوست").fetchSemanticsNodes().size }
        val before = tiles()
        repeat(6) { n ->
            app.tap("انتخاب تصویر")
            TestImages.pick(app.compose.activity)
            // Each pick must add exactly one tile: after pick n, counted from 0, the total is
            // before + n + 1.
            app.compose.waitUntil(5_000) { tiles() == before + n + 1 }
        }
        // After six images the picker button is gone, which is the limit this test checks.
        app.compose.onAllNodesWithText("انتخاب تصویر").assertCountEquals(0)
    }
}
