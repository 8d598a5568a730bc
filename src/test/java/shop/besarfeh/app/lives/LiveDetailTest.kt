/*
 * Tests a live's detail page: its content and entry to the room, the reminder toggle, like and
 * unlike, sharing the link, and the top-up button's return route. open clears leftover toasts
 * before navigating so they cannot cover controls. Checks read backend state under
 * synchronized(state). Some checks also format numbers with the same helpers the screen uses, so
 * the expected text matches exactly.
 */
package shop.besarfeh.app.lives

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.util.formatAmount
import app.ui.util.formatWithSeparators
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.waitForText
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.app.tapUntilGone

/** Jobs 17 to 20 and 26: a live's detail, its reminder, like and share, and a top-up that comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class LiveDetailTest : AppTest() {
    @get:Rule val app = AppRule()
    private val state get() = TestBackend.backend.state

    /**
     * Uses waitForText's default timeout and an exact match.
     */
    private fun shown(text: String) = app.compose.waitForText(text)

    private fun open(id: String) {
        clearToasts()
        app.open("lives/$id")
    }

    @Test
    fun showsTheLiveAndJoinsTheRoom() {
        TestBackend.signIn("09120000001")
        open("l-live")
        shown("حراج گوشی و ساعت")
        shown("گالری نیما")
        shown("کالاهای حراج")
        shown("قوانین شرکت در این لایو")
        // The expected text is the backend's usable balance for u-buyer, formatted with
        // formatAmount(..., true) just as the screen shows it.
        shown(formatAmount(synchronized(state) { state.available(state.user("u-buyer")) }, true)) // the usable balance
        app.compose.onNodeWithText("هم\u200cاکنون زنده است؛ ورود به لایو").performClick()
        app.compose.waitForIdle()
        assertEquals("lives/{id}/room", app.currentRoute())
    }

    @Test
    fun setsAndClearsTheReminder() {
        TestBackend.signIn("09120000004")
        open("l-craft")
        shown("یادآوری شروع لایو")
        app.compose.onNodeWithText("یادآوری شروع لایو").performClick()
        shown("لغو یادآوری")
        // The reminder is stored as membership of the user id in the live's reminders; a second
        // tap removes it.
        assertTrue(synchronized(state) { "u-buyer2" in state.lives["l-craft"]!!.reminders })
        app.compose.onNodeWithText("لغو یادآوری").performClick()
        shown("یادآوری شروع لایو")
        assertFalse(synchronized(state) { "u-buyer2" in state.lives["l-craft"]!!.reminders })
    }

    @Test
    fun likesAndUnlikes() {
        online()
        TestBackend.signIn("09120000004")
        // Removes u-buyer2 from the likes first so the starting count is known and one tap adds
        // exactly one. For example, 12 likes without the user shows 12, then 13.
        val before = synchronized(state) { state.lives["l-live"]!!.likes.also { it -= "u-buyer2" }.size }
        open("l-live")
        shown(formatWithSeparators(before))
        // The count text itself is the like control, so it is what gets tapped.
        app.compose.onNodeWithText(formatWithSeparators(before)).performClick()
        shown(formatWithSeparators(before + 1))
        app.compose.waitUntil(5000) { synchronized(state) { "u-buyer2" in state.lives["l-live"]!!.likes } }
        // Tapping the raised count until it is gone unlikes, and the server must then drop the
        // user.
        app.compose.tapUntilGone(hasText(formatWithSeparators(before + 1)))
        app.compose.waitUntil(5000) { synchronized(state) { "u-buyer2" !in state.lives["l-live"]!!.likes } }
        shown(formatWithSeparators(before))
    }

    @Test
    fun sharesTheLiveLink() {
        open("l-live")
        shown("اشتراک\u200cگذاری")
        app.compose.onNodeWithText("اشتراک\u200cگذاری").performClick()
        // Robolectric records started activities; the share button must have started a chooser
        // that wraps the send intent.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must carry the app's deep link to this live.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("besarfeh://lives/l-live"))
    }

    @Test
    fun topsUpAndComesBackToTheLive() {
        TestBackend.signIn("09120000001")
        open("l-live")
        shown("افزایش موجودی")
        app.compose.onNodeWithText("افزایش موجودی").performClick()
        app.compose.waitForIdle()
        assertEquals("wallet/topup?return={return}", app.currentRoute())
        // The return argument names the live's path without a leading slash, while the order
        // page's return starts with one.
        assertEquals("lives/l-live", app.nav.currentBackStackEntry?.arguments?.getString("return"))
    }
}
