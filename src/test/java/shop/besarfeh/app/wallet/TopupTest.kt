/*
 * Drives the top-up flow through the real UI under Robolectric. It signs in, opens the form with a
 * return route, picks the preset amount and pays. It then checks three things: the top-up recorded
 * in TestBackend's state, the activity the app started for the gateway page, and the id kept in
 * the payment_return preferences.
 */
package shop.besarfeh.app.wallet

import androidx.compose.ui.test.onNodeWithText
import app.api.ApiClientProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.TopupStatus

/** Job 46: the top-up form creates a top-up and opens its gateway page, remembering it for the return. */
@RunWith(RobolectricTestRunner::class)
class TopupTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun presetAmountAndCardOpenTheGateway() {
        TestBackend.signIn("09120000001")
        // The return route is URL-encoded so its slashes travel as one query value. The top-up is
        // expected to keep it with a leading slash, as asserted below.
        app.open("wallet/topup?return=" + android.net.Uri.encode("lives/l-live/room"))
        app.waitFor { app.shown("۵۰۰٬۰۰۰ تومان") }
        app.compose.onNodeWithText("۵۰۰٬۰۰۰ تومان").press()
        app.compose.onNodeWithText("پرداخت ۵۰۰٬۰۰۰ تومان").press()
        // The gateway page opens as a separate activity, not a compose screen, so the test polls
        // Robolectric's queue of started activities.
        app.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }

        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The state is read under the same lock that TestBackend's state object is synchronized on
        // elsewhere.
        val topup = synchronized(TestBackend.backend.state) { TestBackend.backend.state.topups.values.last().t }
        // The button showed 500,000 toman; one toman is ten rials, so the top-up holds 5,000,000
        // rials.
        assertEquals(5_000_000L, topup.amountIrr)
        assertEquals(TopupStatus.GATEWAY_PENDING, topup.status)
        assertEquals("/lives/l-live/room", topup.returnPath)
        assertEquals(topup.redirectUrl, opened.dataString)
        val pending = ApiClientProvider.appContext.getSharedPreferences("payment_return", 0).getString("pending_intent", null)
        assertEquals(topup.id, pending)
    }
}
