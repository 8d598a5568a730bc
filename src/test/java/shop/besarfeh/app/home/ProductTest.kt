/*
 * Tests the product page, its like and save toggles, and the saved list by opening routes through
 * AppRule and treating TestBackend as the server. Each test signs in where it needs to, opens a
 * route by string, waits for a node to appear and taps it. It then polls the backend's in-memory
 * state, read under synchronized(state), until the server has recorded the change.
 */
package shop.besarfeh.app.home

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.app.tapUntilGone

/** Jobs 10-12: the product page, its like and save, and the saved list. */
@RunWith(RobolectricTestRunner::class)
class ProductTest : AppTest() {
    @get:Rule val app = AppRule()
    /**
     * A getter rather than a stored value, so each use reads the backend's current state object.
     */
    private val state get() = TestBackend.backend.state

    private fun openProduct(id: String) = app.open("products/$id")

    @Test
    fun productPageShowsTheProductAndOpensItsStore() {
        openProduct("p-watch")
        app.waitFor("موجودی")
        app.compose.onNodeWithText("۵ عدد").assertExists()
        // performScrollTo brings the store link into view before the tap; the test passes once
        // navigation reaches the store route pattern.
        app.compose.onNodeWithText("گالری نیما", substring = true).performScrollTo().performClick()
        app.compose.waitUntil { app.currentRoute() == "stores/{handle}" }
    }

    @Test
    fun likeAndUnlike() {
        TestBackend.signIn("09120000004")
        openProduct("p-watch")
        app.waitFor("پسندیدن", description = true)
        app.compose.onNodeWithContentDescription("پسندیدن").performScrollTo().performClick()
        // The click only sends a request, so this polls backend state for up to 10 seconds until
        // u-buyer2, the id the checks pair with the phone signed in above, is in the likes.
        app.compose.waitUntil(10_000) { synchronized(state) { "u-buyer2" in state.products["p-watch"]!!.likes } }
        // After the first tap the button's description changes to the liked one; tapping that node
        // undoes the like, and the next wait checks that the server dropped it.
        app.compose.tapUntilGone(hasContentDescription("پسندیده‌اید"))
        app.compose.waitUntil(10_000) { synchronized(state) { "u-buyer2" !in state.products["p-watch"]!!.likes } }
        app.compose.onNodeWithContentDescription("پسندیدن").assertExists()
    }

    @Test
    fun saveThenSeeItInTheSavedList() {
        TestBackend.signIn("09120000001")
        openProduct("p-headset")
        app.waitFor("ذخیره", description = true)
        app.compose.onNodeWithContentDescription("ذخیره").performScrollTo().performClick()
        app.compose.waitUntil(10_000) { synchronized(state) { "u-buyer" in state.products["p-headset"]!!.saves } }
        app.compose.onNodeWithContentDescription("ذخیره‌شده").assertExists()
    }

    @Test
    fun savedListShowsTheSavedProducts() {
        TestBackend.signIn("09120000004")
        // Seeds the save straight into backend state before the list opens, so the list's content
        // can only come from the server.
        synchronized(state) { state.products["p-phone"]!!.saves += "u-buyer2" }
        app.open("profile/saved")
        app.waitFor("گوشی سامسونگ Galaxy A54")
        app.compose.onNodeWithText("گوشی سامسونگ Galaxy A54").performClick()
        // The route check compares the pattern only; the argument check that follows confirms
        // which product opened.
        assertEquals("products/{id}", app.currentRoute())
        assertTrue(app.nav.currentBackStackEntry?.arguments?.getString("id") == "p-phone")
    }
}
