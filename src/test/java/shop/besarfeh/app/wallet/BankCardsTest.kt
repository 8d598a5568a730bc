/*
 * Exercises the bank card list of a signed-in buyer: adding cards, choosing the primary one for
 * withdrawals, and deleting. Each change is checked both on screen and in the u-buyer2 record from
 * stubUser. A second test signs in an account with an incomplete profile and follows the prompt to
 * the profile editor. The editor is given the cards route as its next argument.
 */
package shop.besarfeh.app.wallet

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend

/** Job 49: cards are added, made primary and deleted; an incomplete profile is sent to be completed first. */
@RunWith(RobolectricTestRunner::class)
class BankCardsTest : AppTest() {
    @get:Rule val app = AppRule()

    private fun openCards() = app.open("profile/cards")

    private fun addCard(pan: String) {
        app.compose.onNodeWithText("افزودن کارت").press()
        app.compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(pan)
        app.compose.onNodeWithText("ثبت کارت").press()
    }

    @Test
    fun addMakePrimaryAndDelete() {
        TestBackend.signIn("09120000004")
        val buyer = stubUser("u-buyer2")
        openCards()
        app.waitFor { app.shown("هنوز کارتی ثبت نکرده‌اید.") }

        addCard("6104339876543210")
        // The first number is refused as not in the user's name, and nothing is stored.
        app.waitFor { app.shown("این کارت به نام شما ثبت نشده است. فقط کارتی که به نام خودتان است قابل استفاده است.") }
        assertEquals(0, buyer.cards.size)

        // The form stays open after the refusal, so the number is replaced in place and submitted
        // again.
        app.compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("6037991234567893")
        app.compose.onNodeWithText("ثبت کارت").press()
        // Saved cards show the first six and last four digits, with the rest masked.
        app.waitFor { app.shown("603799******7893") }
        addCard("6219861234567898")
        app.waitFor { app.shown("621986******7898") }
        // The first card saved becomes primary; the second does not.
        assertEquals(listOf(true, false), buyer.cards.map { it.isPrimaryWithdrawal })

        app.compose.onNodeWithText("انتخاب به‌عنوان کارت اصلی").press()
        // After the switch the button shows again, now on the first card, which is no longer
        // primary.
        app.waitFor { buyer.cards.map { it.isPrimaryWithdrawal } == listOf(false, true) && app.shown("انتخاب به‌عنوان کارت اصلی") }

        // The first delete button belongs to the first card listed.
        app.compose.onAllNodesWithText("حذف").onFirst().press()
        app.dialogButton("حذف").press()
        app.waitFor { !app.shown("603799******7893") }
        assertEquals(listOf("621986******7898"), buyer.cards.map { it.panMasked })
    }

    @Test
    fun incompleteProfileIsSentToProfileEdit() {
        TestBackend.signIn("09127776655")
        openCards()
        app.waitFor { app.shown("تکمیل پروفایل") }
        app.compose.onNodeWithText("تکمیل پروفایل").press()
        app.compose.waitForIdle()
        assertEquals("profile/edit?next={next}", app.currentRoute())
        // The next argument carries the cards route for the editor to return to.
        assertEquals("profile/cards", app.nav.currentBackStackEntry?.arguments?.getString("next"))
    }
}
