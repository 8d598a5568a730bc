/*
 * Drives MainActivity through Robolectric against TestBackend and checks screens by polling for
 * their text. The MainThreadEffects rule has order 0 because the empty compose rule is built with
 * its dispatcher. start() builds and sets up a new activity, with a launch intent when one is
 * given. Tests that need a session sign in before start(), so the first screens load for that
 * user.
 */
package shop.besarfeh.app

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.api.ApiClientProvider
import app.ui.components.SnackbarQueue
import app.ui.util.formatAmount
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The program from its start: MainActivity sets AppRoot, whose nav graph is NavRoutes 0 (start:
 * home). Its bottom bar opens the tabs, a VIEW link opens its route (NavRoutes 24) and (job 52) a
 * realtime notification shows a banner whose "مشاهده" opens the notification's link (NavRoutes 11).
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class MainActivityTest : AppTest() {
    @get:Rule(order = 0) val effects = MainThreadEffects()
    @get:Rule(order = 1) val compose = createEmptyComposeRule(effects.dispatcher)
    private lateinit var activity: MainActivity
    /**
     * A getter, so each use reads the current backend's state object.
     */
    private val state get() = TestBackend.backend.state

    /**
     * Uses a substring match with a 10 s limit because the screens fill in from network calls.
     */
    private fun shown(text: String) = compose.waitForText(text, substring = true, timeoutMs = 10_000)

    private fun start(intent: Intent? = null) {
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun startsAtHomeAndTheBottomBarOpensTheLives() {
        start()
        shown("حراج گوشی و ساعت")
        compose.onNodeWithContentDescription("لایوها").performClick()
        shown("فروش ویژه هدفون: نفرات اول ارزان‌تر")
    }

    @Test
    fun aLinkOpensItsRouteAndANotificationBannerOpensItsLink() {
        TestBackend.signIn("09120000001")
        start()
        // onNewIntent is protected on Activity, so the test reaches it by reflection. It is called
        // on the UI thread, as the system would call it for a link sent to a running activity.
        val onNewIntent = MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
        activity.runOnUiThread { onNewIntent.invoke(activity, Intent(Intent.ACTION_VIEW, Uri.parse("besarfeh://products/p-bowl"))) }
        shown("کاسه سفالی لالجین")

        // Empties any banner already queued, so the banner checked below comes from this
        // notification.
        SnackbarQueue.queue.value = emptyList()
        // Waits until the backend's socket hub holds a connection for u-buyer. Only then does the
        // notification sent next have a socket to reach.
        compose.waitUntil(10_000) { synchronized(state) { state.hub.conns.any { it.userId == "u-buyer" } } }
        // The backend state is shared with the server thread, so the test changes it under its
        // lock.
        synchronized(state) { state.notify("u-buyer", "ORDER_UPDATE", "سفارش شما ارسال شد", "بسته در راه است", "wallet") }
        shown("سفارش شما ارسال شد — بسته در راه است")
        compose.onNodeWithText("مشاهده").performClick()
        // The wallet screen is recognised by its available balance. The test fetches that balance
        // from the API and formats it the same way.
        shown(formatAmount(runBlocking { ApiClientProvider.get().wallet().availableIrr }, true))
    }

    @Test
    fun aLinkOpensItsRouteOnAColdStart() {
        TestBackend.signIn("09120000001")
        start(Intent(Intent.ACTION_VIEW, Uri.parse("besarfeh://products/p-bowl")))
        shown("کاسه سفالی لالجین")
    }

    @Test
    fun theSellerDrawerOpensOnlyFromItsMenuButton() {
        TestBackend.signIn("09120000002")
        start(Intent(Intent.ACTION_VIEW, Uri.parse("besarfeh://seller/disputes")))
        // The drawer item is in the semantics tree before it is shown. The wait therefore checks
        // only that the node exists, and the next line checks that it is not displayed.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("کیف پول و تسویه").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("کیف پول و تسویه").assertIsNotDisplayed()
        compose.onNodeWithContentDescription("منو").performClick()
        compose.onNodeWithText("کیف پول و تسویه").assertIsDisplayed()
    }
}
