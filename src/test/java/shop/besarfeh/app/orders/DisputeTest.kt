/*
 * Tests the buyer's dispute page: viewing it and its refresh, messages with a photo, rejecting and
 * then accepting a seller proposal, escalating, and shipping a return. Fixtures from OrderFixtures
 * create each dispute for its own phone and add proposals on the server side. stub { } reads or
 * changes the server's dispute objects. Server-side changes made after the page has loaded appear
 * only once the compose main clock is advanced by 16 seconds.
 */
package shop.besarfeh.app.orders

import androidx.compose.ui.test.*
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.orders.OrderFixtures.dispute
import shop.besarfeh.app.orders.OrderFixtures.propose
import shop.besarfeh.app.orders.OrderFixtures.stub
import shop.besarfeh.app.orders.OrderFixtures.waitFor
import shop.besarfeh.core.network.model.*
import stubs.Dispute
import stubs.resolve

/** Jobs 33-37 on the buyer's dispute page. */
@RunWith(RobolectricTestRunner::class)
class DisputeTest : AppTest() {
    @get:Rule val app = AppRule()

    private fun open(d: Dispute) {
        app.open("disputes/${d.id}")
        // The dispute code is used as the sign that the page has loaded.
        app.waitFor(d.code)
    }

    private fun tap(text: String) {
        app.compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        // Scrolls the page's scrollable container to the text and fires the OnClick semantics
        // action directly, instead of a touch at the node's position.
        app.compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun viewTheDisputeAndItsAutoRefresh() {
        val d = dispute("09121110331")
        open(d)
        app.compose.onNodeWithText("در انتظار پاسخ فروشنده").assertExists()
        // Exactly two nodes on the page must show this text.
        assertEquals(2, app.compose.onAllNodesWithText("شکسته رسید").fetchSemanticsNodes().size)
        propose(d)
        // propose adds the proposal on the server after the page loaded; advancing the clock by 16
        // seconds makes the page fetch it.
        app.compose.mainClock.advanceTimeBy(16_000)
        app.waitFor("بازپرداخت بخشی از مبلغ")
    }

    @Test
    fun sendAMessageWithAPhoto() {
        val d = dispute("09121110341")
        open(d)
        app.compose.onNode(hasSetTextAction()).performTextInput("این هم عکس بسته")
        app.compose.onNodeWithContentDescription("افزودن تصویر").performClick()
        TestImages.pick(app.compose.activity)
        // The picked image counts as attached once a remove-attachment control appears.
        app.compose.waitUntil(5_000) { app.compose.onAllNodesWithContentDescription("حذف پیوست").fetchSemanticsNodes().isNotEmpty() }
        app.compose.onNodeWithContentDescription("ارسال").performSemanticsAction(SemanticsActions.OnClick)
        // Two messages means the send added one to the dispute's existing message; that new
        // message must carry one attachment.
        app.compose.waitUntil(5_000) { stub { d.messages.size } == 2 }
        assertEquals(1, stub { d.messages.last().attachmentIds.size })
        app.compose.mainClock.advanceTimeBy(16_000)
        app.waitFor("این هم عکس بسته")
    }

    @Test
    fun rejectThenAcceptTheSellersProposal() {
        val d = dispute("09121110351")
        propose(d)
        open(d)
        tap("رد کردن")
        app.waitFor("پیشنهاد رد شد.")
        assertEquals(ProposalStatus.REJECTED, stub { d.proposals.last().status })
        // Rejecting a proposal sends the dispute back to awaiting the seller.
        assertEquals(DisputeStatus.AWAITING_SELLER, stub { d.status })

        propose(d, DisputeType.REPLACEMENT, null)
        // The new replacement proposal shows only after the clock advance triggers a refresh.
        app.compose.mainClock.advanceTimeBy(16_000)
        app.waitFor("ارسال کالای جایگزین")
        tap("پذیرفتن")
        app.compose.waitUntil(5_000) { stub { d.status } == DisputeStatus.REPLACEMENT_SHIPPING }
        app.waitFor("پیشنهاد را پذیرفتید.")
    }

    @Test
    fun escalateToSupport() {
        val d = dispute("09121110361")
        open(d)
        tap("ارجاع به پشتیبانی")
        // The first tap opens a confirmation whose button has the same text; it is the last
        // matching node.
        app.compose.onAllNodesWithText("ارجاع به پشتیبانی").onLast().performClick()
        app.compose.waitUntil(5_000) { stub { d.status } == DisputeStatus.PLATFORM_REVIEW }
    }

    @Test
    fun shipTheReturn() {
        val d = dispute("09121110371")
        // resolve with returnFirst = true puts the dispute into the state where the buyer ships a
        // return.
        stub { resolve(d, null, null, returnFirst = true) }
        open(d)
        app.compose.onNode(hasScrollAction()).performScrollToNode(hasText("ثبت ارسال مرجوعی"))
        // The first text field takes the carrier name.
        app.compose.onAllNodes(hasSetTextAction())[0].performTextInput("تیپاکس")
        tap("ثبت ارسال مرجوعی")
        app.compose.waitUntil(5_000) { stub { d.ret } != null }
        assertEquals("تیپاکس", stub { d.ret!!.carrierName })
        // Once the return is recorded, the ship button disappears from the page.
        app.compose.waitUntil(5_000) { app.compose.onAllNodesWithText("ثبت ارسال مرجوعی").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun ownMessageShowsOnceSent() {
        val d = dispute("09121110342")
        open(d)
        app.compose.onNode(hasSetTextAction()).performTextInput("بسته امروز رسید")
        app.compose.onNodeWithContentDescription("ارسال").performSemanticsAction(SemanticsActions.OnClick)
        // The buyer's own message appears without any clock advance.
        app.waitFor("بسته امروز رسید")
    }
}
