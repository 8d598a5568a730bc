/*
 * Tests the lives list: the status filter, the keyword search, and opening a live from its card.
 * Each step taps a control and then waits until cards appear or disappear, because filtering is
 * not immediate. The last step checks the route and id argument of the opened live.
 */
package shop.besarfeh.app.lives

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.waitForText
import shop.besarfeh.app.AppTest

/** Job 16: the lives list with its status and keyword filters; a card opens the live. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class LivesListTest : AppTest() {
    @get:Rule val app = AppRule()

    private fun shown(text: String) = app.compose.waitForText(text)

    @Test
    fun filtersAndOpensALive() {
        // Clears toasts left by earlier tests so they do not cover the filter chips.
        clearToasts()
        app.open("lives")
        shown("حراج گوشی و ساعت")
        shown("فروش ویژه هدفون: نفرات اول ارزان‌تر")

        // Takes the first node with this text, which the test treats as the status filter.
        app.compose.onAllNodesWithText("زنده").onFirst().performClick()
        app.compose.waitUntil(5000) { app.compose.onAllNodesWithText("فروش ویژه هدفون: نفرات اول ارزان‌تر").fetchSemanticsNodes().isEmpty() }
        // After filtering, the other sale's card is gone and the live sale's title appears exactly
        // once.
        app.compose.onAllNodesWithText("حراج گوشی و ساعت").assertCountEquals(1)

        app.compose.onAllNodesWithText("همه").onFirst().performClick()
        // The filter is reset to all before typing, so the keyword search runs over every live.
        app.compose.onNodeWithText("جستجوی لایو، کالا یا فروشنده").performTextInput("گلیم")
        shown("حراج گلیم")
        app.compose.waitUntil(5000) { app.compose.onAllNodesWithText("حراج گوشی و ساعت").fetchSemanticsNodes().isEmpty() }

        app.compose.onNodeWithText("حراج گلیم").performClick()
        app.compose.waitForIdle()
        assertEquals("lives/{id}", app.currentRoute())
        // The id argument confirms that the searched card was the one opened.
        assertEquals("l-craft", app.nav.currentBackStackEntry?.arguments?.getString("id"))
    }
}
