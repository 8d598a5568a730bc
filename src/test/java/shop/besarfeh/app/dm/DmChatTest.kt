package shop.besarfeh.app.dm

import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import app.api.ApiClientProvider
import app.live.LiveConnectionState
import app.messaging.DirectChatScreen
import shop.besarfeh.core.network.model.DmMessageKind
import stubs.Dm
import stubs.post
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.ChatState
import shop.besarfeh.core.network.model.SendDmBody

/** Job 40: a conversation loads its history, gets the peer's messages live and is marked read; a text is sent, a double tap sends a heart. */
@RunWith(RobolectricTestRunner::class)
class DmChatTest : AppTest() {
    @get:Rule val app = AppRule()

    private fun waitFor(text: String) = app.compose.waitUntil(5000) {
        app.compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun chatLoadsSendsAndReacts() {
        val id = DmSetup.conversation("سلام")
        TestBackend.signIn(DmSetup.SELLER)
        runBlocking { ApiClientProvider.get().sendDm(id, SendDmBody(body = "بله، موجود است")) }
        TestBackend.signIn(DmSetup.BUYER)

        ApiClientProvider.liveConnection().open()
        app.compose.waitUntil(5000) { ApiClientProvider.liveConnection().connectionState.value == LiveConnectionState.OPEN }
        app.open("direct/$id") { nav, entry -> DirectChatScreen(nav, entry) }
        waitFor("بله، موجود است")
        // A message the store sends now arrives over the socket.
        DmSetup.state { post(convs.getValue(id), Dm(newId("dm"), id, DmMessageKind.TEXT, ChatState.SELLER, "ارسال امروز انجام می‌شود", emptyList(), null, null, null, ts())) }
        waitFor("ارسال امروز انجام می‌شود")
        app.compose.waitUntil(5000) { DmSetup.state { convs.getValue(id).read[ChatState.BUYER] } != null }

        app.compose.onNode(hasSetTextAction()).performTextInput("قیمت نهایی چند است؟")
        app.compose.onNodeWithContentDescription("ارسال").performClick()
        waitFor("قیمت نهایی چند است؟")
        assertEquals("قیمت نهایی چند است؟", DmSetup.state { convs.getValue(id).messages.last().body })

        app.compose.onNodeWithText("بله، موجود است").performTouchInput { doubleClick() }
        val reaction = { DmSetup.state { convs.getValue(id).messages.last { it.body == "بله، موجود است" }.reactions["u-buyer"] } }
        app.compose.waitUntil(5000) { reaction() != null }
        assertEquals("❤️", reaction())
    }
}
