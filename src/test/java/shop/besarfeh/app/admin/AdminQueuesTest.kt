/*
 * Each test writes its case into the backend state through AdminSetup, signs in as ADMIN, opens a
 * console tab and works the form. It then waits on the backend state, not the screen, to confirm
 * that the server applied the action. order creates a new buyer and an order for one product at
 * its reference price, so the tests share no orders.
 */
package shop.besarfeh.app.admin

import androidx.compose.ui.test.*
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.dm.waitFor
import shop.besarfeh.core.network.model.*
import stubs.Dispute
import stubs.Live

/** Jobs 80-82: a dispute in platform review is decided, a delivery is confirmed, a stuck live is cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class AdminQueuesTest : AppTest() {
    @get:Rule val app = AppRule()

    /**
     * Finds a text field whose text contains the label, so that label must appear on only one
     * field.
     */
    private fun field(label: String) = app.compose.onNode(hasSetTextAction() and hasText(label, substring = true))

    /** An order of a new buyer for [productId], made in the stand-in. */
    private fun order(phone: String, productId: String) = AdminSetup.user(phone).let { buyer ->
        AdminSetup.state { prod(productId).let { p -> createOrder(buyer, p, p.f.referencePriceIrr!!, SourceType.DIRECT_OFFER, null) } }
    }

    private fun openTab(tab: String) {
        AdminSetup.signIn(AdminSetup.ADMIN)
        app.open("admin")
        app.waitFor("کنسول عملیات")
        app.compose.onNodeWithText(tab).performClick()
    }

    @Test
    fun aDisputeIsDecidedWithAPartialRefund() {
        val o = order("09120000093", "p-bowl")
        // The dispute is put straight into PLATFORM_REVIEW and linked to the order, the state the
        // dispute tab lists.
        val d = AdminSetup.state {
            Dispute(newId("d"), code("DS"), o.id, DisputeReason.DAMAGED, "لبه کاسه شکسته رسید", emptyList(), ts()).also {
                it.status = DisputeStatus.PLATFORM_REVIEW; disputes[it.id] = it; o.disputeId = it.id
            }
        }
        openTab("اختلاف‌ها")
        app.waitFor("کاسه سفالی لالجین")
        app.compose.onNodeWithText("کاسه سفالی لالجین").performClick()
        app.waitFor("رأی پلتفرم")
        app.compose.onNodeWithText("بازپرداخت جزئی به خریدار").performScrollTo().performClick()
        // The entered 100000 is expected to be stored as 1,000,000 in refunded, a factor of ten
        // between the form's amount and the stored one.
        field("مبلغ بازپرداخت").performScrollTo().performTextInput("100000")
        field("توضیح تصمیم").performScrollTo().performTextInput("آسیب جزئی است؛ بخشی از مبلغ بازگردانده می‌شود.")
        app.compose.onNodeWithText("ثبت تصمیم").performScrollTo().performClick()
        // Polling the backend's outcome confirms the decision reached the server, not just the
        // screen.
        app.compose.waitUntil(5000) { AdminSetup.state { d.outcome } != null }
        assertEquals(DecisionOutcome.PARTIAL_REFUND, AdminSetup.state { d.outcome })
        assertEquals(1_000_000L, AdminSetup.state { o.refunded })
    }

    @Test
    fun aDeliveryPendingConfirmationIsConfirmed() {
        val o = order("09120000094", "p-scarf")
        AdminSetup.state {
            // Gives the order u-buyer's first address and a shipment awaiting delivery
            // confirmation, the state the delivery tab lists.
            o.address = users.getValue("u-buyer").addresses.first()
            o.shipments += ShipmentAttempt(newId("sh"), 1, ShipmentKind.ORIGINAL, DeliveryStatus.DELIVERY_PENDING_CONFIRMATION, "پیک")
        }
        openTab("تأیید تحویل")
        app.waitFor("روسری ابریشمی")
        // The tab and the row button share this text, so the last clickable match is the row's
        // button. The second tap below confirms in the dialog.
        app.compose.onAllNodes(hasText("تأیید تحویل") and hasClickAction()).onLast().performClick()
        // Waits for the confirmation dialog, whose question contains this text.
        app.waitFor("شود؟")
        app.compose.onAllNodes(hasText("تأیید تحویل") and hasClickAction()).onLast().performClick()
        app.compose.waitUntil(5000) { AdminSetup.state { o.completedAt } != null }
        assertNotNull(AdminSetup.state { o.completedAt })
    }

    @Test
    fun aStuckLiveIsCancelledWithAReason() {
        val live = AdminSetup.state {
            val craft = lives.getValue("l-craft")
            // A new live with l-craft's store and fields but a unique title, set to SCHEDULED so
            // the cancel tab lists it.
            Live(newId("l"), craft.storeId, craft.f.copy(title = "لایو گیرکرده آزمایشی"), ts()).also { it.status = LiveStatus.SCHEDULED; lives[it.id] = it }
        }
        openTab("لغو لایو")
        field("جست‌وجوی عنوان لایو").performTextInput("گیرکرده")
        // Exactly one "لغو" node means the search has narrowed the list to this live.
        app.compose.waitUntil(5000) { app.compose.onAllNodes(hasText("لغو")).fetchSemanticsNodes().size == 1 }
        app.compose.onNodeWithText("لایو گیرکرده آزمایشی").assertExists()
        app.compose.onNodeWithText("لغو").performClick()
        field("دلیل لغو").performTextInput("پخش فروشنده قطع شده است")
        // The tab label and the dialog's confirm button share this text, and the last clickable
        // match is the confirm button.
        app.compose.onAllNodes(hasText("لغو لایو") and hasClickAction()).onLast().performClick()
        app.compose.waitUntil(5000) { AdminSetup.state { live.status } == LiveStatus.CANCELED }
        assertEquals("پخش فروشنده قطع شده است", AdminSetup.state { live.cancelReason })
    }
}
