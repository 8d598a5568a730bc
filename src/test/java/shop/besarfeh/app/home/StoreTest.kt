/*
 * Tests the store page, following and unfollowing, the offline follow message and opening a
 * conversation with the store, with TestBackend as the server. Tests open a route by handle, wait
 * for text, tap it, and then check navigation or backend state read under synchronized(state).
 * Buttons that check the connection work only after online() has given the device an internet
 * capability. Without it they show a connection message.
 */
package shop.besarfeh.app.home

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.os.Looper
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.app.lives.online

/** Jobs 13-15: the store page, follow and unfollow, and messaging the store. */
@RunWith(RobolectricTestRunner::class)
class StoreTest : AppTest() {
    @get:Rule val app = AppRule()
    private val state get() = TestBackend.backend.state
    private val nima get() = state.stores["s-nima"]!!

    private fun openStore(handle: String) = app.open("stores/$handle")

    @Test
    fun storePageShowsHeaderLivesAndProducts() {
        openStore("nima.gallery")
        app.waitFor("گوشی و گجت نو و کارکرده با ضمانت")
        app.scrollTo("حراج گوشی و ساعت")
        // scrollTo waits until the lazy list can reach the text and returns that node, so each tap
        // follows its scroll.
        app.scrollTo("کالاها").performClick()
        app.scrollTo("هدفون بی‌سیم").performClick()
        assertEquals("products/{id}", app.currentRoute())
    }

    @Test
    fun followAndUnfollow() {
        online() // the follow button checks the connection
        TestBackend.signIn("09120000004")
        openStore("maryam.craft")
        app.waitFor("دنبال کردن")
        app.compose.onNodeWithText("دنبال کردن").performClick()
        app.waitFor("دنبال می‌کنید")
        // Followers are read under the state lock, like every other read of backend collections in
        // these tests.
        assertEquals(true, synchronized(state) { "u-buyer2" in state.stores["s-maryam"]!!.followers })
        app.compose.onNodeWithText("دنبال می‌کنید").performClick()
        app.waitFor("دنبال کردن")
        assertEquals(false, synchronized(state) { "u-buyer2" in state.stores["s-maryam"]!!.followers })
    }

    @Test
    fun offlineFollowShowsTheConnectionMessage() {
        // online() is not called here, so the follow button's connection check fails and shows a
        // message instead of changing followers.
        TestBackend.signIn("09120000004")
        openStore("maryam.craft")
        app.waitFor("دنبال کردن")
        app.compose.onNodeWithText("دنبال کردن").performClick()
        app.waitFor("اتصال اینترنت برقرار نیست")
        app.compose.onNodeWithText("بستن").performClick()
        app.compose.onNodeWithText("اتصال اینترنت برقرار نیست").assertDoesNotExist()
        // Closing the message changes nothing on the server: u-buyer2 was never added.
        assertEquals(false, synchronized(state) { "u-buyer2" in state.stores["s-maryam"]!!.followers })
    }

    @Test
    fun messageOpensTheConversation() {
        online() // the message button checks the connection
        TestBackend.signIn("09120000001")
        openStore("nima.gallery")
        app.waitFor("پیام")
        app.compose.onNodeWithText("پیام").performClick()
        app.compose.waitUntil(10_000) {
            // Idling the main looper inside the poll lets the posted navigation run. The poll also
            // waits for the new entry to reach RESUMED, so the entry's arguments are read only
            // once the route has fully opened.
            shadowOf(Looper.getMainLooper()).idle() // the conversation opens on the main thread
            app.currentRoute() == "direct/{id}" && app.nav.currentBackStackEntry!!.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
        val id = app.nav.currentBackStackEntry?.arguments?.getString("id")
        // The id from the route must key a backend conversation whose storeId is the store that
        // was messaged.
        assertEquals("s-nima", synchronized(state) { state.convs[id]!!.storeId })
    }
}
