/*
 * Checks the seller's order inbox and its filter by live, each against orders created in the
 * backend state for u-buyer2 on p-scarf. The first test walks the tabs, runs a search with no
 * match, clears it and opens the order. The second opens a live's results, follows the link to all
 * its orders, and expects only the order tied to that live.
 */
package shop.besarfeh.app.seller

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.SourceType
import stubs.Order

/** Job 72: the seller's order inbox (tabs with counts, search, filters) opens an order. */
@RunWith(RobolectricTestRunner::class)
class SellerOrdersTest : AppTest() {
    @get:Rule val app = AppRule()

    /**
     * Substring match over all nodes; it returns false rather than failing when nothing matches,
     * so it serves both in waits and in assertEquals.
     */
    private fun hasNode(text: String) = app.compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun inboxListsSearchesAndOpensAnOrder() {
        val order: Order = synchronized(TestBackend.backend.state) {
            TestBackend.backend.state.run { createOrder(user("u-buyer2"), prod("p-scarf"), 8_000_000, SourceType.AUCTION, null) }
        }
        TestBackend.signIn("09120000005")
        app.open("seller/orders")
        app.compose.waitUntil(5000) { hasNode(order.code) }
        // Only the start of the tab label is matched, since its count in brackets varies.
        app.compose.onNodeWithText("باز (", substring = true).assertExists()
        app.compose.onNodeWithText("نیاز به اقدام (", substring = true).performClick()
        app.compose.onNodeWithText("جست‌وجوی شماره سفارش", substring = true).performTextInput("no-such-order")
        app.compose.waitUntil(5000) { hasNode("سفارشی پیدا نشد") }
        // The search field is found by the text typed into it; clearing brings the list back
        // before the all tab is chosen.
        app.compose.onNodeWithText("no-such-order").performTextClearance()
        app.compose.onNodeWithText("همه").performClick()
        app.compose.waitUntil(5000) { hasNode(order.code) }
        app.compose.onNodeWithText(order.code, substring = true).performClick()
        app.compose.waitForIdle()
        assertEquals("seller/orders/{id}", app.currentRoute())
        assertEquals(order.id, app.nav.currentBackStackEntry?.arguments?.getString("id"))
    }

    @Test
    fun aLivesResultsOpenTheInboxFilteredToThatLive() {
        val (ofLive, other) = synchronized(TestBackend.backend.state) {
            // One order tied to live l-craft and one with no live, destructured in that order.
            TestBackend.backend.state.run { listOf("l-craft", null).map { createOrder(user("u-buyer2"), prod("p-scarf"), 8_000_000, SourceType.AUCTION, it) } }
        }
        TestBackend.signIn("09120000005")
        app.open("seller/lives/l-craft/results")
        app.compose.waitUntil(5000) { hasNode("همه سفارش‌ها") }
        app.compose.onNodeWithText("همه سفارش‌ها").performScrollTo().performClick()
        app.compose.waitUntil(5000) { hasNode(ofLive.code) }
        app.compose.onNodeWithText("سفارش‌های یک لایو مشخص").assertExists()
        // The order with no live must not be listed in the filtered inbox.
        assertEquals(false, hasNode(other.code))
    }
}
