/*
 * Tests reserving a First-N offer in the l-soon room and then either cancelling the reservation or
 * paying for it from the wallet. startOffer marks the live and its first offer as running in
 * backend state before each test, and restore puts both back to scheduled and pending afterwards.
 * Because of this, the live's state does not carry over to other tests. reserve signs in, opens
 * the room and goes through the reserve buttons. The tests then poll the user's reservation status
 * in backend state.
 */
package shop.besarfeh.app.lives

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.waitForText
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.OfferStatus
import shop.besarfeh.core.network.model.ReservationStatus

/** Jobs 24 and 25: reserve a First-N offer in the room, then pay for it or cancel it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class FirstNTest : AppTest() {
    @get:Rule val app = AppRule()
    private val state get() = TestBackend.backend.state
    /**
     * Looked up on each access; the non-null assertion throws if the seed has no l-soon.
     */
    private val live get() = state.lives["l-soon"]!!

    /**
     * Matches by substring and waits up to 8 seconds, since the button labels continue past the
     * prefix being searched for.
     */
    private fun shown(text: String) = app.compose.waitForText(text, substring = true, timeoutMs = 8_000)

    /**
     * Takes the user's last reservation in the map's iteration order and returns its r; returns
     * null when the user has none.
     */
    private fun reservation(user: String) = synchronized(state) { state.reservations.values.lastOrNull { it.userId == user }?.r }

    /** The seller has started l-soon and its offer. */
    @Before fun startOffer() = synchronized(state) {
        // Both timestamps come from the backend's own clock, state.ts().
        live.status = LiveStatus.LIVE; live.startedAt = state.ts()
        live.offers[0].status = OfferStatus.ACTIVE; live.offers[0].startedAt = state.ts()
    }

    @After fun restore() = synchronized(state) {
        live.status = LiveStatus.SCHEDULED; live.startedAt = null
        live.offers[0].status = OfferStatus.PENDING; live.offers[0].startedAt = null
    }

    private fun reserve(phone: String) {
        TestBackend.signIn(phone)
        // Removes messages queued by earlier tests, which would otherwise be drawn over the
        // buttons.
        clearToasts()
        app.open("lives/l-soon/room")
        shown("خرید با تخفیف")
        app.compose.onNodeWithText("خرید با تخفیف").performClick()
        shown("رزرو با قیمت")
        app.compose.onNodeWithText("رزرو با قیمت", substring = true).performClick()
        // Waiting for the wallet-pay button confirms that the reservation step finished before
        // callers read state.
        shown("پرداخت از کیف پول · ")
    }

    @Test
    fun reservesAndCancels() {
        reserve("09120000004")
        assertEquals(ReservationStatus.PENDING_PAYMENT, reservation("u-buyer2")?.status)

        app.compose.onNodeWithText("لغو رزرو").performClick()
        app.compose.onNodeWithText("بله، لغو شود").performClick()
        // Cancelling asks for confirmation first. The status is polled because the change is made
        // by the server.
        app.compose.waitUntil(8000) { reservation("u-buyer2")?.status == ReservationStatus.CANCELED }
        shown("رزرو لغو شد.")
    }

    @Test
    fun reservesAndPaysFromTheWallet() {
        reserve("09120000001")
        app.compose.onNodeWithText("پرداخت از کیف پول · ", substring = true).performClick()
        app.compose.waitUntil(8000) { reservation("u-buyer")?.status == ReservationStatus.PAID_CONFIRMED }
        // Paying confirms the reservation and must also link it to an order, so orderId has to be
        // set.
        assertNotNull(reservation("u-buyer")?.orderId)
        shown("مشاهدهٔ سفارش")
    }
}
