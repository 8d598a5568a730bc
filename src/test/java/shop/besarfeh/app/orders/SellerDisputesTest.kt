package shop.besarfeh.app.orders

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.dispute.ui.DisputeComposables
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
import shop.besarfeh.core.network.model.DeliveryStatus
import shop.besarfeh.core.network.model.DisputeStatus
import shop.besarfeh.core.network.model.ProposalStatus
import shop.besarfeh.core.network.model.ShipmentAttempt
import shop.besarfeh.core.network.model.ShipmentKind
import stubs.Dispute
import stubs.resolve

/** Job 38: the seller's disputes: the list by status, a refund proposal, a reply, the return received. */
@RunWith(RobolectricTestRunner::class)
class SellerDisputesTest : AppTest() {
    @get:Rule val app = AppRule()

    private fun waitFor(text: String) = app.compose.waitUntil(5_000) {
        app.compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun tap(text: String) {
        app.compose.onAllNodesWithText(text).onLast().performScrollTo().performClick()
    }

    private fun openDispute(d: Dispute) {
        app.open("seller/disputes/${d.id}") { nav, entry -> DisputeComposables.SellerDisputeScreen(nav, entry) }
        waitFor(d.code)
    }

    @Test
    fun listByStatusOpensADispute() {
        val d = dispute("09121110381")
        TestBackend.signIn("09120000002")
        app.open("seller/disputes") { nav, _ -> DisputeComposables.SellerDisputesScreen(nav) }
        app.compose.onNodeWithText("در انتظار پاسخ شما").performClick()
        waitFor(d.code)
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
        app.compose.onAllNodes(hasSetTextAction())[0].performScrollTo().performTextInput("50000")
        tap("ارسال پیشنهاد")
        app.compose.waitUntil(5_000) { stub { d.proposals.size } == 1 }
        assertEquals(500_000L, stub { d.proposals[0].amountIrr })
        assertEquals(ProposalStatus.PROPOSED, stub { d.proposals[0].status })
        waitFor("در انتظار پاسخ")

        app.compose.onAllNodes(hasSetTextAction()).onLast().performScrollTo().performTextInput("لطفا عکس بسته را بفرستید")
        tap("ارسال")
        waitFor("لطفا عکس بسته را بفرستید")
        assertEquals("لطفا عکس بسته را بفرستید", stub { d.messages.last().body })
    }

    @Test
    fun confirmTheReturnReceived() {
        val d = dispute("09121110382")
        stub {
            resolve(d, null, null, returnFirst = true)
            d.ret = ShipmentAttempt(newId("sh"), 1, ShipmentKind.RETURN, DeliveryStatus.IN_TRANSIT, "تیپاکس")
        }
        TestBackend.signIn("09120000002")
        openDispute(d)
        tap("دریافت مرجوعی را تأیید می‌کنم")
        app.compose.onNodeWithText("تأیید دریافت").performClick()
        app.compose.waitUntil(5_000) { stub { d.status } == DisputeStatus.FULL_REFUND }
        waitFor("بازپرداخت کامل")
    }
}
