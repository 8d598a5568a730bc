package shop.besarfeh.app.wallet

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import app.dispute.ui.DisputeComposables
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.PayoutStatus

/** Job 48: a withdrawal below the minimum is refused on the form; a valid one goes to the primary card. */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest : AppTest() {
    @get:Rule val app = AppRule()

    private fun shown(text: String) = app.compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun withdrawalToThePrimaryCard() {
        TestBackend.signIn("09120000001")
        val buyer = synchronized(TestBackend.backend.state) { TestBackend.backend.state.users["u-buyer"]!! }
        val before = buyer.withdrawals.size
        app.open("wallet/withdraw") { nav, _ -> DisputeComposables.WithdrawScreen(nav, currentComposer, 0) }
        app.compose.waitUntil(10_000) { shown("ثبت درخواست برداشت") }
        val field = app.compose.onNode(hasSetTextAction())
        val submit = app.compose.onNodeWithText("ثبت درخواست برداشت")

        field.performTextReplacement("5000")
        submit.press()
        app.compose.waitUntil(5_000) { shown("حداقل مبلغ برداشت ۱۰۰٬۰۰۰ تومان است.") }
        assertEquals(before, buyer.withdrawals.size)

        field.performTextReplacement("200000")
        submit.press()
        app.compose.waitUntil(10_000) { shown("درخواست برداشت ثبت شد.") && shown("ثبت درخواست") }
        val made = synchronized(TestBackend.backend.state) { buyer.withdrawals.first() }
        assertEquals(before + 1, buyer.withdrawals.size)
        assertEquals(2_000_000L, made.amountIrr)
        assertEquals(PayoutStatus.REQUESTED, made.status)
        assertEquals(buyer.cards.first { it.isPrimaryWithdrawal }.panMasked, made.destinationMasked)
    }
}
