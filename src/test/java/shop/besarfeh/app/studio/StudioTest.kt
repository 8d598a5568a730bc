/*
 * Runs the seller studio for lives that newLive builds directly in the backend state. It covers
 * going on air and commenting, the camera and microphone permission flow and video controls,
 * opening and closing lots and offers, ending a live, and the results page. newLive and the @After
 * hook both end any s-maryam live still on air, so no earlier live is left running. The tests then
 * wait on the state under its lock for what the screen changed.
 */
package shop.besarfeh.app.studio

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import android.Manifest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.waitForText
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.AuctionStatus
import shop.besarfeh.core.network.model.LiveInput
import shop.besarfeh.core.network.model.LiveItemsInput
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.LotInput
import shop.besarfeh.core.network.model.OfferInput
import shop.besarfeh.core.network.model.OfferStatus
import shop.besarfeh.core.network.model.SaleType
import shop.besarfeh.core.network.model.TierInput
import stubs.Live
import stubs.iso
import stubs.stopLive

/** Jobs 69-71: the seller's studio (go live, video, comments), its lots and offers, the end and the results. */
@RunWith(RobolectricTestRunner::class)
class StudioTest : AppTest() {
    @get:Rule val app = AppRule()
    private val state get() = TestBackend.backend.state

    /** A live of maryam.craft in [status], with two lots or one offer; the store's other running lives end. */
    private fun newLive(format: SaleType, status: LiveStatus): String = synchronized(state) {
        state.lives.values.filter { it.storeId == "s-maryam" && it.status == LiveStatus.LIVE }.forEach { state.stopLive(it, LiveStatus.ENDED, null) }
        val l = Live(state.newId("l"), "s-maryam", LiveInput("استودیو آزمایشی", format = format, scheduledAt = iso(state.now().plusSeconds(3600)), plannedDurationMin = 30), state.ts())
        l.status = status
        // Only a live created on air gets a start time.
        if (status == LiveStatus.LIVE) l.startedAt = state.ts()
        // An auction gets two lots, bowl and scarf, with first amounts of 5,000,000 and 3,000,000;
        // any other format gets one scarf offer with two tiers.
        state.setItems(l, if (format == SaleType.AUCTION) LiveItemsInput(lots = listOf(LotInput("p-bowl", 5_000_000, 500_000, 120), LotInput("p-scarf", 3_000_000, 300_000, 120)))
            else LiveItemsInput(offers = listOf(OfferInput("p-scarf", 4_000_000, 4, 1, listOf(TierInput(1, 2, 2000), TierInput(3, 4, 1000))))))
        state.lives[l.id] = l
        l.id
    }

    /** Ends the store's lives that a test left on air, so no other test sees them. */
    @After
    fun endRunningLives() = synchronized(state) {
        state.lives.values.filter { it.storeId == "s-maryam" && it.status == LiveStatus.LIVE }.forEach { state.stopLive(it, LiveStatus.ENDED, null) }
    }

    private fun openStudio(id: String) = app.open("seller/lives/$id/studio")

    private fun waitFor(text: String) = app.compose.waitForText(text)

    private fun click(text: String) = app.compose.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun goLiveThenComment() {
        TestBackend.signIn("09120000005")
        val id = newLive(SaleType.AUCTION, LiveStatus.SCHEDULED)
        openStudio(id)
        // The start-broadcast button of a SCHEDULED live must turn the stored status into LIVE.
        waitFor("شروع پخش")
        click("شروع پخش")
        waitFor("روی آنتن")
        assertEquals(LiveStatus.LIVE, synchronized(state) { state.lives[id]!!.status })
        // The comment box is the only editable node, since onNode fails on more than one match.
        app.compose.onNode(hasSetTextAction()).performScrollTo().performTextInput("سلام به همه")
        click("ارسال")
        app.compose.waitUntil(5000) { synchronized(state) { state.lives[id]!!.comments.any { it.body == "سلام به همه" } } }
    }

    @Test
    fun videoAsksForCameraThenJoinsTheRoomAndSwitchesCameraAndMic() {
        TestBackend.signIn("09120000005")
        val id = newLive(SaleType.AUCTION, LiveStatus.LIVE)
        openStudio(id)
        waitFor("کنترل‌ها")
        // Robolectric records the permission request the studio made on opening.
        val activity = shadowOf(app.compose.activity)
        val asked = activity.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        activity.grantPermissions(*asked.requestedPermissions)
        // Granting in the shadow is not enough: the result is also delivered to the activity on
        // the UI thread, with each 0 being PERMISSION_GRANTED.
        app.compose.runOnUiThread { app.compose.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, 0)) }
        // The stand-in server opens the live's video room only to its url with its token.
        app.compose.waitUntil(5000) { synchronized(state) { id in state.videoRooms } }
        // Both toggles sit inside the controls; each button's label flips to the opposite action
        // once pressed.
        click("کنترل‌ها")
        click("قطع میکروفون")
        waitFor("وصل میکروفون")
        click("خاموشی دوربین")
        waitFor("روشنی دوربین")
    }

    @Test
    fun runLotsAndOffers() {
        TestBackend.signIn("09120000005")
        val auction = newLive(SaleType.AUCTION, LiveStatus.LIVE)
        openStudio(auction)
        waitFor("شروع حراج")
        // Index 0 starts the first lot when both lots show this button.
        app.compose.onAllNodesWithText("شروع حراج")[0].performScrollTo().performClick()
        waitFor("در حال حراج")
        click("پایان زودهنگام")
        // The second match is the confirm button of the dialog that the first click opened.
        app.compose.onAllNodesWithText("پایان زودهنگام")[1].performClick()
        // Nobody bid, so the early end leaves the first lot CLOSED_UNSOLD.
        app.compose.waitUntil(5000) { synchronized(state) { state.lives[auction]!!.lots[0].status == AuctionStatus.CLOSED_UNSOLD } }

        // newLive ends the auction live first, so only this live of the store is on air.
        val firstN = newLive(SaleType.FIRST_N, LiveStatus.LIVE)
        // NavController calls are made on the UI thread.
        app.compose.runOnUiThread { app.nav.navigate("seller/lives/$firstN/studio") }
        waitFor("شروع عرضه")
        click("شروع عرضه")
        waitFor("عرضه فعال")
        click("بستن عرضه")
        app.compose.onAllNodesWithText("بستن عرضه")[1].performClick()
        app.compose.waitUntil(5000) { synchronized(state) { state.lives[firstN]!!.offers[0].status == OfferStatus.CLOSED } }
    }

    @Test
    fun endLiveOpensItsResults() {
        TestBackend.signIn("09120000005")
        val id = newLive(SaleType.AUCTION, LiveStatus.LIVE)
        openStudio(id)
        waitFor("پایان لایو")
        click("پایان لایو")
        app.compose.onAllNodesWithText("پایان لایو")[1].performClick()
        // The route is the pattern with {id}, not the live's id.
        app.compose.waitUntil(5000) { app.currentRoute() == "seller/lives/{id}/results" }
        assertEquals(LiveStatus.ENDED, synchronized(state) { state.lives[id]!!.status })
    }

    @Test
    fun resultsShowWhatTheLiveMade() {
        TestBackend.signIn("09120000005")
        val id = newLive(SaleType.AUCTION, LiveStatus.LIVE)
        // Ended here before anything sold, so the results page opens on an ended live.
        synchronized(state) { state.stopLive(state.lives[id]!!, LiveStatus.ENDED, null) }
        app.open("seller/lives/$id/results")
        waitFor("فروش‌نرفته")
        // ۲ is 2 in Persian digits, matching the two lots newLive gives an auction.
        app.compose.onNodeWithText("۲").assertExists()
        click("بازگشت به لایوها")
        assertEquals("seller/lives", app.currentRoute())
    }
}
