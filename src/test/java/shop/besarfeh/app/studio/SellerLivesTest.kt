/*
 * Checks the seller's list of lives on a 400×800 dp screen. A scheduled live is put into the state
 * before sign-in and shown next to a seeded one. It is cancelled from its own card with a typed
 * reason and then found under the cancelled filter. The backend state is read and written under
 * its lock throughout.
 */
package shop.besarfeh.app.studio

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.LiveInput
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.SaleType
import stubs.Live
import stubs.iso

/** Jobs 65 and 68: the seller's lives by status, and cancelling a scheduled live with a reason. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class SellerLivesTest : AppTest() {
    @get:Rule val app = AppRule()
    private val state get() = TestBackend.backend.state

    private fun waitFor(text: String) = app.compose.waitForText(text)

    @Test
    fun listsLivesByStatusAndCancelsAScheduledLive() {
        val id = synchronized(state) {
            val l = Live(state.newId("l"), "s-maryam", LiveInput("لایو لغوشدنی", format = SaleType.AUCTION, scheduledAt = iso(state.now().plusSeconds(7200)), plannedDurationMin = 30), state.ts())
            l.status = LiveStatus.SCHEDULED
            state.lives[l.id] = l
            l.id
        }
        TestBackend.signIn("09120000005")
        app.open("seller/lives")
        waitFor("حراج گلیم")
        waitFor("لایو لغوشدنی")
        // hasAnyAncestor picks the cancel button inside this live's card, not one belonging to any
        // other live.
        app.compose.onNode(hasText("لغو") and hasAnyAncestor(hasText("لایو لغوشدنی"))).performScrollTo().performClick()
        // The cancel dialog's single editable field takes the reason; onNode fails if more than
        // one node matches.
        app.compose.onNode(hasSetTextAction()).performTextInput("تأمین کالا ممکن نشد")
        app.compose.onNodeWithText("تأیید").performClick()
        app.compose.waitUntil(5000) { synchronized(state) { state.lives[id]!!.status == LiveStatus.CANCELED } }
        assertEquals("تأمین کالا ممکن نشد", synchronized(state) { state.lives[id]!!.cancelReason })
        // Switching to the cancelled filter must still list the live, now with its reason.
        app.compose.onNodeWithText("لغوشده").performClick()
        waitFor("تأمین کالا ممکن نشد")
    }
}
