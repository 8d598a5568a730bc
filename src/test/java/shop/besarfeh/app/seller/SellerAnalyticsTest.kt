/*
 * Opens the seller analytics screen, switches it to the seven-day range and checks, from the from
 * query parameter the app sent, that the second request reaches back about seven days. A request
 * handler installed on the test backend records each parameter and is removed again in finally.
 */
package shop.besarfeh.app.seller

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend

/** Job 63: the seller's report, over 30 days and then 7. */
@RunWith(RobolectricTestRunner::class)
class SellerAnalyticsTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun reportLoadsAndSwitchesRange() {
        TestBackend.signIn("09120000002")
        val asked = mutableListOf<String>()
        // Requests arrive off the test thread, so the list is guarded by its own lock; the handler
        // returns null for every request.
        TestBackend.handler = { r -> if (r.path!!.contains("seller/analytics")) synchronized(asked) { asked += r.requestUrl!!.queryParameter("from")!! }; null }
        try {
            app.open("seller/analytics")
            app.compose.waitUntil(5000) { app.compose.onAllNodes(hasText("سفارش‌های روزانه")).fetchSemanticsNodes().isNotEmpty() }
            app.compose.onNodeWithText("فروش ناخالص").assertExists()
            app.compose.onNodeWithText("۷ روز اخیر").performClick()
            app.compose.waitUntil(5000) { synchronized(asked) { asked.size } >= 2 }
            // toDays truncates: a from exactly seven days back gives 7, one slightly under seven
            // days back gives 6, so both are accepted.
            val days = Duration.between(Instant.parse(synchronized(asked) { asked.last() }), Instant.now()).toDays()
            assertTrue("range of $days days", days in 6..7)
        } finally {
            TestBackend.handler = null
        }
    }
}
