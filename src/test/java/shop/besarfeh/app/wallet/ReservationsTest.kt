/*
 * Pays and cancels reservations from the wallet on a tall 400×2400 dp screen. reserve inserts
 * pending reservations of u-buyer2 on the first offer of l-soon straight into the backend state
 * and records their ids in made. The @After hook removes exactly those ids. The test reads each
 * reservation's status under the state's lock as the screen acts on it.
 */
package shop.besarfeh.app.wallet

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.Reservation
import shop.besarfeh.core.network.model.ReservationStatus
import stubs.Res
import stubs.iso

/** Job 25 from the wallet: the user's reservations are listed there, and each is paid or cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class ReservationsTest : AppTest() {
    @get:Rule val app = AppRule()
    private val state get() = TestBackend.backend.state
    private val ordersLink = "\u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627"

    private val made = mutableListOf<String>()

    /** The room tests of l-soon's offer find its reservations as the seed has them. */
    @After fun forget() = synchronized(state) { made.forEach { state.reservations.remove(it) } }

    /** A reservation of u-buyer2 on l-soon's offer, at [rank], awaiting payment. */
    private fun reserve(rank: Int): Res = synchronized(state) {
        val offer = state.lives["l-soon"]!!.offers[0]
        // The !! throws if tierFor finds no tier for this rank.
        val tier = state.tierFor(offer, rank)!!
        val r = Reservation(state.newId("res"), offer.id, rank, tier.id, tier.discountBps, tier.priceIrr,
            ReservationStatus.PENDING_PAYMENT, iso(state.now().plusSeconds(600)))
        made += r.id
        Res(r, "u-buyer2").also { state.reservations[r.id] = it }
    }

    @Test
    fun payOneAndCancelAnother() {
        TestBackend.signIn("09120000004")
        val paid = reserve(5)
        // Ranks 5 and 6 give each reservation its own label in the wallet list, so each can be
        // found by its text.
        val cancelled = reserve(6)
        app.open("wallet")

        app.waitFor { app.shown("رزرو نفر ۵") }
        app.compose.onNodeWithText("رزرو نفر ۵").press()
        app.compose.onNodeWithText("پرداخت از کیف پول", substring = true).press()
        app.waitFor { app.shown(ordersLink) }
        // Paying from the wallet confirms the reservation at once.
        assertEquals(ReservationStatus.PAID_CONFIRMED, synchronized(state) { paid.r.status })
        app.compose.onNodeWithText(ordersLink).press()
        app.waitFor { app.currentRoute() == "orders" }

        // Back from the orders screen to the wallet; NavController is called on the UI thread.
        app.compose.runOnUiThread { app.nav.popBackStack() }
        app.waitFor { app.shown("رزرو نفر ۶") }
        app.compose.onNodeWithText("رزرو نفر ۶").press()
        app.dialogButton("لغو رزرو").press()
        app.waitFor { synchronized(state) { cancelled.r.status } == ReservationStatus.CANCELED }

        // The full list (a dialog over the wallet) shows the same reservations.
        app.compose.onNodeWithText("\u0647\u0645\u0647\u0654 \u0631\u0632\u0631\u0648\u0647\u0627").press()
        // Rank 6 now shows twice: once in the wallet behind the dialog and once in the dialog's
        // list.
        app.waitFor { app.compose.onAllNodesWithText("رزرو نفر ۶").fetchSemanticsNodes().size == 2 }
    }
}
