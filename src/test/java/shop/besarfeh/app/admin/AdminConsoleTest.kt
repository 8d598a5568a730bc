/*
 * Opens the admin route in the app's nav graph through AppRule after an AdminSetup sign-in, and
 * checks access and tab switching by the text shown. openLivesTab signs in as ADMIN, waits for the
 * console title and then taps the live-cancel tab.
 */
package shop.besarfeh.app.admin

import androidx.compose.ui.test.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.dm.waitFor

/** Job 78: the console opens for an admin only, with its four tabs. */
@RunWith(RobolectricTestRunner::class)
class AdminConsoleTest : AppTest() {
    @get:Rule val app = AppRule()

    private fun openLivesTab() {
        AdminSetup.signIn(AdminSetup.ADMIN)
        app.open("admin")
        app.waitFor("کنسول عملیات")
        app.compose.onNodeWithText("لغو لایو").performClick()
    }

    @Test
    fun aBuyerHasNoAccess() {
        AdminSetup.signIn("09120000001")
        app.open("admin")
        // A buyer's number gets the no-access message instead of the console.
        app.waitFor("دسترسی ندارید")
    }

    @Test
    fun anAdminSwitchesTabs() {
        openLivesTab()
        app.waitFor("جست‌وجوی عنوان لایو")
        app.compose.onNodeWithText("اختلاف‌ها").performClick()
        app.compose.onNodeWithText("تأیید تحویل").performClick()
        app.waitFor("تأیید تحویل توسط پشتیبانی")
    }

    @Test
    fun clearingTheLiveSearchListsEveryLiveAgain() {
        openLivesTab()
        app.waitFor("حراج گوشی و ساعت")
        // Finds the search box as the node with a set-text action; onNode fails if more than one
        // such node exists.
        val search = app.compose.onNode(hasSetTextAction())
        search.performTextReplacement("گلیم")
        // A search for another title must hide the known live before the clear is tested.
        app.compose.waitUntil(5000) { app.compose.onAllNodes(hasText("حراج گوشی و ساعت")).fetchSemanticsNodes().isEmpty() }
        search.performTextClearance()
        app.waitFor("حراج گوشی و ساعت")
    }
}
