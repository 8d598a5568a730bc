/*
 * Drives the buyer's orders screen under Robolectric against the test backend and, separately, the
 * orders badge poller. One test seeds an order with no address and a completed one, then checks
 * the tab counts, the needs-action filter showing the unaddressed order, and navigation to the
 * closed order; the other waits for the count the poller writes into a Compose int state.
 */
package shop.besarfeh.app.orders

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.*
import app.actions.OrdersPoller
import app.api.ApiClientProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.orders.OrderFixtures.buyer
import shop.besarfeh.app.orders.OrderFixtures.order
import shop.besarfeh.app.orders.OrderFixtures.stub
import shop.besarfeh.app.orders.OrderFixtures.waitFor

/** Job 27: the buyer's orders by tab with counts, the needs-action filter, and the badge poller. */
@RunWith(RobolectricTestRunner::class)
class OrdersListTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun tabsCountsFilterAndOpeningAnOrder() {
        val me = buyer("09121110271")
        order(me, "p-watch")
        // inTransit leaves completedAt unset; setting it under the state lock is what the test
        // relies on to list this order under the closed tab, so the in-progress count stays at
        // one.
        val done = OrderFixtures.inTransit(me).also { o -> stub { o.completedAt = ts() } }
        app.open("orders")
        app.waitFor("ساعت هوشمند شیائومی")
        app.compose.onNodeWithText("در جریان (۱)").assertExists()
        app.compose.onNodeWithText("نیاز به اقدام شما (۱)").performClick()
        app.compose.onNodeWithText("ساعت هوشمند شیائومی").assertExists()

        app.compose.onNodeWithText("بسته‌شده (۱)").performClick()
        app.waitFor("قاب گوشی چرمی")
        app.compose.onNodeWithText("قاب گوشی چرمی").performClick()
        app.compose.waitForIdle()
        assertEquals("orders/{id}", app.currentRoute())
        assertEquals(done.id, app.nav.currentBackStackEntry?.arguments?.getString("id"))
    }

    @Test
    fun badgePollerCountsOpenOrders() = runBlocking {
        val me = buyer("09121110272")
        order(me)
        order(me, "p-watch")
        // -1 marks that the poller has not written a count yet.
        val count = mutableIntStateOf(-1)
        val job = launch { OrdersPoller(mutableStateOf(ApiClientProvider.getAuthRepository().tokens.value), count).run() }
        // Under runBlocking the launched poller runs only while this loop suspends in delay;
        // withTimeout throws after five seconds if no count arrives.
        withTimeout(5_000) { while (count.intValue < 0) delay(20) }
        job.cancel()
        // Two open orders were created above for this buyer.
        assertEquals(2, count.intValue)
    }
}
