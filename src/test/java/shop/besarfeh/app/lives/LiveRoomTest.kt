/*
 * Tests the live room for l-live: following its channel, joining and leaving the video room,
 * posting comments, and bidding, including being outbid and winning. Actions by a second user go
 * through asOther, which signs that user in and posts straight to the backend's HTTP API. Those
 * actions reach this screen only through the live channel, which waitForChannel confirms first.
 * activeLot makes sure a lot is on sale before the bid test opens the room.
 */
package shop.besarfeh.app.lives

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import app.ui.util.formatAmount
import app.ui.util.formatWithSeparators
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.api.ApiClientProvider
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.waitForText
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.AuctionStatus
import shop.besarfeh.core.network.model.OtpRequestBody
import shop.besarfeh.core.network.model.OtpVerifyBody

/** Jobs 21 to 23: the room follows the live's channel and plays its video, the viewer comments and bids (and is outbid, and wins). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class LiveRoomTest : AppTest() {
    @get:Rule val app = AppRule()
    private val state get() = TestBackend.backend.state

    private fun shown(text: String, substring: Boolean = false) = app.compose.waitForText(text, substring, timeoutMs = 8_000)

    private fun openRoom() {
        // Leftover toasts are cleared first so they do not cover the room's buttons.
        clearToasts()
        app.open("lives/l-live/room")
    }

    /** Waits until the room follows the live's channel, which carries the comments back to it. */
    private fun waitForChannel() =
        app.compose.waitUntil(8000) { synchronized(state) { state.hub.conns.any { it.userId == "u-buyer" && "live:l-live" in it.channels } } }

    /** A request of another signed-in user, straight to the stand-in. */
    private fun asOther(phone: String, path: String, json: String): Int {
        val api = ApiClientProvider.get()
        // Signs the other phone in through the app's API client: it requests an OTP, passes the
        // devCode the backend returned to verifyOtp, and keeps the access token. runBlocking is
        // needed because these calls suspend.
        val token = runBlocking { api.verifyOtp(OtpVerifyBody(phone, api.requestOtp(OtpRequestBody(phone)).devCode!!)).accessToken }
        // Builds a raw POST to the backend URL with that bearer token, outside the app's own
        // session, so the server attributes the action to the other user.
        val request = Request.Builder().url(TestBackend.backend.apiUrl + path).header("Authorization", "Bearer $token")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        // use closes the response; only the HTTP status code is returned.
        return okhttp3.OkHttpClient().newCall(request).execute().use { it.code }
    }

    /** l-live has a lot on sale (the stand-in's clock may have closed the seeded one). */
    private fun activeLot() = synchronized(state) {
        val live = state.lives["l-live"]!!
        // Returns the first ACTIVE lot. If there is none, it resets the first lot to PENDING with
        // no high bid, leader or bids, and starts it again through state.startLot.
        live.lots.firstOrNull { it.status == AuctionStatus.ACTIVE } ?: live.lots.first().also { lot ->
            live.lots.forEach { if (it.status == AuctionStatus.ACTIVE) it.status = AuctionStatus.CLOSED_UNSOLD }
            lot.status = AuctionStatus.PENDING; lot.high = null; lot.leader = null; lot.bids = 0
            state.startLot(lot)
        }
    }

    @Test
    fun followsTheLiveChannel() {
        TestBackend.signIn("09120000001")
        openRoom()
        shown("حراج گوشی و ساعت")
        shown("گالری نیما")
        shown("زنده")
        waitForChannel()
        // The comment is posted as another user and can appear here only through the channel.
        assertEquals(200, asOther("09120000005", "lives/l-live/comments", """{"body":"سلام از مریم"}"""))
        shown("سلام از مریم", substring = true)
    }

    @Test
    fun joinsTheVideoRoomAndLeavesItOnExit() {
        TestBackend.signIn("09120000001")
        openRoom()
        shown("خروج از لایو")
        // The stand-in server opens l-live's video room only to the snapshot's url with its token.
        app.compose.waitUntil(8000) { synchronized(state) { "l-live" in state.videoRooms } }
        app.compose.onNodeWithText("خروج از لایو").performClick()
        // Tapping exit must remove l-live from the backend's open video rooms.
        app.compose.waitUntil(8000) { synchronized(state) { "l-live" !in state.videoRooms } }
    }

    @Test
    fun postsAComment() {
        TestBackend.signIn("09120000001")
        openRoom()
        shown("پیام شما…")
        waitForChannel()
        app.compose.onNodeWithText("پیام شما…").performTextInput("این گوشی چند سال کار کرده؟")
        app.compose.onNodeWithContentDescription("ارسال").performClick()
        // The comment must be stored on the live on the server, and then shown in the room.
        app.compose.waitUntil(8000) { synchronized(state) { state.lives["l-live"]!!.comments.any { it.body == "این گوشی چند سال کار کرده؟" } } }
        shown("این گوشی چند سال کار کرده؟", substring = true)
    }

    @Test
    fun bidsAndIsOutbid() {
        // The bid button checks the connection, so the device is put online first.
        online()
        // The lot is prepared before the room opens, so the room loads with a lot on sale.
        val lot = activeLot()
        TestBackend.signIn("09120000001")
        openRoom()
        shown("پیشنهاد قیمت")
        app.compose.onNodeWithText("پیشنهاد قیمت").performClick()
        shown("ثبت پیشنهاد · ", substring = true)
        // The sheet counts lots from 1, and its text takes the sheet's colour, not the room's white.
        val (position, count, min) = synchronized(state) { Triple(lot.position + 1, state.lives["l-live"]!!.lots.size, lot.high?.plus(lot.minInc) ?: lot.startPrice) }
        shown("کالای ${formatWithSeparators(position)} از ${formatWithSeparators(count)}", substring = true)
        val layouts = mutableListOf<TextLayoutResult>()
        // Invokes the node's GetTextLayoutResult action to collect its layout and read the colour
        // the text was drawn in.
        app.compose.onNodeWithText(formatAmount(min, false)).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        assertNotEquals(Color.White, layouts.single().layoutInput.style.color)
        app.compose.onNodeWithText("ثبت پیشنهاد · ", substring = true).performClick()
        // The tap only sends the bid; polling waits until the server makes u-buyer the leader.
        app.compose.waitUntil(8000) { synchronized(state) { lot.leader == "u-buyer" } }
        shown("در حال حاضر بالاترین پیشنهاد شماست. ")

        // next is the smallest bid above the current high, so the server accepts it and u-buyer2
        // takes the lead.
        val next = synchronized(state) { lot.high!! + lot.minInc }
        assertEquals(200, asOther("09120000004", "lots/${lot.id}/bids", """{"amountIrr":$next}"""))
        shown("پیشنهاد شما پیشی گرفته شد. تا پایان زمان می\u200cتوانید دوباره پیشنهاد بدهید.")
        assertTrue(synchronized(state) { lot.leader == "u-buyer2" })

        // Leading again and winning leaves no outbid banner on the won lot.
        app.compose.onNodeWithText("ثبت پیشنهاد · ", substring = true).performClick()
        app.compose.waitUntil(8000) { synchronized(state) { lot.leader == "u-buyer" } }
        // Closes the lot in backend state right away, with u-buyer leading, so the win is shown
        // without waiting.
        synchronized(state) { state.closeLot(lot) }
        shown("شما برنده شدید.", substring = true)
        shown("نتایج حراج")
        // After the win, no node may still show the outbid message.
        assertTrue(app.compose.onAllNodesWithText("پیشنهاد شما پیشی گرفته شد. تا پایان زمان می\u200cتوانید دوباره پیشنهاد بدهید.").fetchSemanticsNodes().isEmpty())
    }
}
