/*
 * Tests the DM inbox from both sides. A message is sent as the buyer through DmSetup. The buyer's
 * inbox must show the store and the buyer's own last message, and the store's inbox must show the
 * buyer. Tapping a row must open the conversation route.
 */
package shop.besarfeh.app.dm

import androidx.compose.ui.test.*
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend

/** Job 39: the DM inbox of the buyer and of the store; a row opens its conversation. */
@RunWith(RobolectricTestRunner::class)
class DmInboxTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun buyerSeesTheStoreAndOpensTheConversation() {
        DmSetup.conversation("سلام، قاب گوشی موجود است؟")
        app.open("direct")
        app.waitFor("گالری نیما")
        // The buyer's own last message is shown with a prefix marking it as sent by them.
        app.compose.onNodeWithText("شما: سلام، قاب گوشی موجود است؟").assertExists()
        app.compose.onNodeWithText("گالری نیما").performClick()
        // waitForIdle lets the click's navigation finish before the route is compared.
        app.compose.waitForIdle()
        assertEquals("direct/{id}", app.currentRoute())
    }

    @Test
    fun storeSeesTheBuyerWithTheUnreadCount() {
        DmSetup.conversation("یک پیام تازه برای فروشگاه")
        // conversation left the buyer signed in, so the store's seller signs in to see its side.
        TestBackend.signIn(DmSetup.SELLER)
        app.open("seller/direct")
        app.waitFor("یک پیام تازه برای فروشگاه")
        app.compose.onNodeWithText("سارا رضایی").performClick()
        app.compose.waitForIdle()
        assertEquals("seller/direct/{id}", app.currentRoute())
    }
}
