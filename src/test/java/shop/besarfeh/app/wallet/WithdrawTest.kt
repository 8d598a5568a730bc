/*
 * Checks the withdrawal form. An amount below the minimum must be refused without recording a
 * withdrawal. A valid amount must create one in TestBackend's state with the right rials,
 * REQUESTED status and the primary card's masked number. The Config qualifier fixes the screen at
 * 400x800dp.
 */
package shop.besarfeh.app.wallet

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.PayoutStatus

/** Job 48: a withdrawal below the minimum is refused on the form; a valid one goes to the primary card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class WithdrawTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun withdrawalToThePrimaryCard() {
        TestBackend.signIn("09120000001")
        // buyer refers to the user record in the state, and its withdrawals list is read again
        // after each submit to see whether it grew.
        val buyer = stubUser("u-buyer")
        val before = buyer.withdrawals.size
        app.open("wallet/withdraw")
        app.waitFor { app.shown("ثبت درخواست برداشت") }
        val field = app.compose.onNode(hasSetTextAction())
        val submit = app.compose.onNodeWithText("ثبت درخواست برداشت")

        // 5000 toman is below the 100,000 toman minimum named in the error, so the count must not
        // change.
        field.performTextReplacement("5000")
        submit.press()
        app.waitFor { app.shown("حداقل مبلغ برداشت ۱۰۰٬۰۰۰ تومان است.") }
        assertEquals(before, buyer.withdrawals.size)

        // The field is replaced rather than appended, so the earlier 5000 does not remain in front
        // of the new amount.
        field.performTextReplacement("200000")
        submit.press()
        app.waitFor { app.shown("درخواست برداشت ثبت شد.") && app.shown("ثبت درخواست") }
        // first() is taken as the new withdrawal, so the list is expected to hold the newest entry
        // first.
        val made = synchronized(TestBackend.backend.state) { buyer.withdrawals.first() }
        assertEquals(before + 1, buyer.withdrawals.size)
        // 200,000 toman entered in the field equals 2,000,000 rials.
        assertEquals(2_000_000L, made.amountIrr)
        assertEquals(PayoutStatus.REQUESTED, made.status)
        assertEquals(buyer.cards.first { it.isPrimaryWithdrawal }.panMasked, made.destinationMasked)
    }
}
