/*
 * Walks the report-a-problem screen for an order in transit. An empty submit first shows the
 * reason prompt; then a reason, a description and one picked image are sent, and the app lands on
 * the dispute. The stored dispute's fields are then compared with what was entered.
 */
package shop.besarfeh.app.orders

import android.os.Looper
import androidx.compose.ui.test.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.orders.OrderFixtures.buyer
import shop.besarfeh.app.orders.OrderFixtures.stub
import shop.besarfeh.app.orders.OrderFixtures.tap
import shop.besarfeh.core.network.model.DisputeReason

/** Job 32: report a problem with a reason, a description and a photo; the dispute opens. */
@RunWith(RobolectricTestRunner::class)
class ReportProblemTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun reportOpensADisputeWithEvidence() {
        val o = OrderFixtures.inTransit(buyer("09121110321"))
        app.open("orders/${o.id}/report")
        // Pressed before any reason is chosen, so the screen has to refuse and show the prompt
        // asserted next.
        app.tap("ثبت گزارش")
        app.compose.onNodeWithText("دلیل مشکل را انتخاب کنید.").assertExists()

        app.compose.onNodeWithText("آسیب‌دیده").performClick()
        app.compose.onNode(hasSetTextAction()).performTextInput("صفحه گوشی شکسته رسید")
        app.tap("افزودن تصویر")
        TestImages.pick(app.compose.activity)
        // Waits for the remove icon of an attachment tile, that is, until the picked image has
        // been attached.
        app.compose.waitUntil(5_000) { app.compose.onAllNodesWithContentDescription("حذف پیوست").fetchSemanticsNodes().isNotEmpty() }
        app.tap("ثبت گزارش")
        // The report is sent on Dispatchers.Main, which waitUntil does not run under Robolectric: idle it.
        app.compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); app.currentRoute() == "disputes/{id}" }

        // The backend links the order to the new dispute through disputeId; the !! fail the test
        // if no dispute was opened.
        val d = stub { disputes[o.disputeId!!]!! }
        assertEquals(d.id, app.nav.currentBackStackEntry?.arguments?.getString("id"))
        assertEquals(DisputeReason.DAMAGED, d.reason)
        assertEquals("صفحه گوشی شکسته رسید", d.description)
        assertEquals(1, d.attachmentIds.size)
        // The sent form must not lie under the dispute on the back stack.
        assertNotEquals("orders/{id}/report", app.nav.previousBackStackEntry?.destination?.route)
    }
}
