/*
 * Drives the seller settings screen as a signed-in seller. It waits for the account data to load
 * and checks the private addresses section. It then flips the first notification switch and reads
 * the result back from shared preferences, expands one FAQ entry, and follows the profile edit
 * link. All checks query the Compose tree through AppRule, so the route must be open first.
 */
package shop.besarfeh.app.seller

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend

/** Job 64: seller settings (account, IBAN, addresses, notification switches, FAQ). */
@RunWith(RobolectricTestRunner::class)
class SellerSettingsTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun settingsShowTheApplicationKeepSwitchesAndOpenProfileEdit() {
        TestBackend.signIn("09120000002")
        app.open("seller/settings")
        // The screen counts as loaded once any node contains IR; the wait gives up after 5000 ms.
        app.compose.waitUntil(5000) { app.compose.onAllNodes(hasText("IR", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        app.compose.onNodeWithText("نشانی‌ها (خصوصی)").assertExists()

        app.compose.onAllNodes(isToggleable()).onFirst().performScrollTo().performClick()
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("besarfeh.seller.notifPrefs", Context.MODE_PRIVATE)
        // With a default of true, this passes only if the click wrote false under live, not when
        // the key is simply missing.
        assertFalse(prefs.getBoolean("live", true))

        app.compose.onNodeWithText("کارمزد پلتفرم چقدر است؟").performScrollTo().performClick()
        app.compose.onNodeWithText("نرخ کارمزد", substring = true).assertExists()

        app.compose.onNodeWithText("ویرایش پروفایل").performScrollTo().performClick()
        app.compose.waitForIdle()
        // currentRoute gives the route pattern with its placeholder, not the filled-in route.
        assertEquals("profile/edit?next={next}", app.currentRoute())
    }
}
