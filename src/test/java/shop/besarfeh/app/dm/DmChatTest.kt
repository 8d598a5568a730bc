/*
 * Tests a buyer's chat with a store. A seller reply is sent through the API, and another seller
 * message is posted straight into backend state to arrive over the live connection. The buyer's
 * read mark, a sent text and a double-tap heart reaction are all checked in backend state. A
 * second test checks that a product card shows its price in toman and never the raw rial figure.
 */
package shop.besarfeh.app.dm

import androidx.compose.ui.test.*
import app.api.ApiClientProvider
import app.live.LiveConnectionState
import app.ui.util.formatWithSeparators
import shop.besarfeh.core.network.model.*
import stubs.Dm
import stubs.post
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend

/** Job 40: a conversation loads its history, gets the peer's messages live and is marked read; a text is sent, a double tap sends a heart. */
@RunWith(RobolectricTestRunner::class)
class DmChatTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun chatLoadsSendsAndReacts() {
        // conversation leaves the buyer signed in, so the seller signs in to reply through the API
        // and the buyer then signs back in.
        val id = DmSetup.conversation("سلام")
        TestBackend.signIn(DmSetup.SELLER)
        runBlocking { ApiClientProvider.get().sendDm(id, SendDmBody(body = "بله، موجود است")) }
        TestBackend.signIn(DmSetup.BUYER)

        ApiClientProvider.liveConnection().open()
        app.compose.waitUntil(5000) { ApiClientProvider.liveConnection().connectionState.value == LiveConnectionState.OPEN }
        app.open("direct/$id")
        app.waitFor("بله، موجود است")
        // A message the store sends now arrives over the socket.
        DmSetup.state { post(convs.getValue(id), Dm(newId("dm"), id, DmMessageKind.TEXT, ChatState.SELLER, "ارسال امروز انجام می‌شود", emptyList(), null, null, null, ts())) }
        app.waitFor("ارسال امروز انجام می‌شود")
        // Opening the chat must set the buyer's read mark on the conversation.
        app.compose.waitUntil(5000) { DmSetup.state { convs.getValue(id).read[ChatState.BUYER] } != null }

        app.compose.onNode(hasSetTextAction()).performTextInput("قیمت نهایی چند است؟")
        app.compose.onNodeWithContentDescription("ارسال").performClick()
        app.waitFor("قیمت نهایی چند است؟")
        assertEquals("قیمت نهایی چند است؟", DmSetup.state { convs.getValue(id).messages.last().body })

        // A double tap on the seller's message adds a reaction stored under the buyer's user id,
        // u-buyer.
        app.compose.onNodeWithText("بله، موجود است").performTouchInput { doubleClick() }
        // The lambda re-reads state on each call, so waitUntil sees the reaction once it lands.
        val reaction = { DmSetup.state { convs.getValue(id).messages.last { it.body == "بله، موجود است" }.reactions["u-buyer"] } }
        app.compose.waitUntil(5000) { reaction() != null }
        assertEquals("❤️", reaction())
    }

    @Test
    fun aProductCardShowsItsBasePriceInToman() {
        TestBackend.signIn("09120000061")
        // Opening a conversation about a product puts a product card in the chat.
        val id = runBlocking { ApiClientProvider.get().openConversation(CreateConversationBody("s-nima", "p-watch")) }.conversation.id
        app.open("direct/$id")
        app.waitFor(formatWithSeparators(4_500_000) + " تومان")
        // 4,500,000 toman equals 45,000,000 IRR; the raw rial figure must appear nowhere.
        assertTrue(app.compose.onAllNodes(hasText("45000000", substring = true)).fetchSemanticsNodes().isEmpty())
    }
}
