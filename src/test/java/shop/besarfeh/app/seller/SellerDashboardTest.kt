/*
 * Checks the seller dashboard for the seeded seller account. Its figures and the next live load,
 * the live's studio opens with its id, and the seller top bar and drawer, composed together in a
 * test layout, navigate to the wallet.
 */
package shop.besarfeh.app.seller

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import app.actions.SellerDrawer
import app.actions.SellerTopBar
import androidx.compose.foundation.layout.Column

/** Job 58: the seller dashboard (figures, start-up checklist, next live, pending tasks). */
@RunWith(RobolectricTestRunner::class)
class SellerDashboardTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun dashboardShowsTheNextLiveAndOpensItsStudio() {
        TestBackend.signIn("09120000002")
        app.open("seller")
        // The next-live card's heading is the sign that the dashboard data has loaded.
        app.compose.waitUntil(5000) { app.compose.onAllNodes(hasText("لایو بعدی")).fetchSemanticsNodes().isNotEmpty() }
        app.compose.onNodeWithText("فروش ناخالص").assertExists()
        // performScrollTo fails when the node is missing, so it doubles as an existence check for
        // the pending-tasks section.
        app.compose.onNodeWithText("کارهای در انتظار").performScrollTo()
        app.compose.onNodeWithText("حراج گوشی و ساعت").assertExists()
        app.compose.onNodeWithText("ورود به استودیو").performScrollTo().performClick()
        app.compose.waitForIdle()
        assertEquals("seller/lives/{id}/studio", app.currentRoute())
        assertEquals("l-live", app.nav.currentBackStackEntry?.arguments?.getString("id"))
    }

    @Test
    fun drawerAndTopBarLeadThroughTheSellerSection() {
        TestBackend.signIn("09120000002")
        // The content lambda replaces the screen with a Column holding SellerTopBar and
        // SellerDrawer on the seller route, both given empty callbacks.
        app.open("seller") { nav, _ -> Column { SellerTopBar(nav) {}; SellerDrawer(nav, "seller") {} } }
        app.compose.waitUntil(5000) { app.compose.onAllNodes(hasText("تأییدشده")).fetchSemanticsNodes().isNotEmpty() }
        app.compose.onNodeWithText("کیف پول و تسویه").performClick()
        app.compose.waitForIdle()
        assertEquals("seller/wallet", app.currentRoute())
    }
}
