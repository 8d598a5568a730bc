/*
 * Tests payment links sent in a direct conversation. The store creates one for a product, the
 * buyer pays one, is sent to top up when the wallet is short, or is sent to the profile form when
 * the profile is incomplete, and the store cancels one. Offers are created through DmSetup, which
 * leaves the seller signed in, and statuses are read back from backend state. @Config fixes the
 * screen to 400×800 dp.
 */
package shop.besarfeh.app.dm

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.*

/** Jobs 41-43: the store sends a payment link; the buyer pays it (or is sent to top up); the store cancels one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class DirectOfferTest : AppTest() {
    @get:Rule val app = AppRule()

    // Pressed through the click action: a toast at the bottom may cover the newest card.
    private fun click(text: String) = app.compose.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    // Reads an offer's status from backend state under its lock; getValue fails the test if the id
    // is unknown.
    private fun status(offerId: String) = DmSetup.state { directOffers.getValue(offerId).d.status }

    @Test
    fun storeSendsAPaymentLinkForAnActiveProduct() {
        val id = DmSetup.conversation(buyer = "09120000071")
        TestBackend.signIn(DmSetup.SELLER)
        app.open("seller/direct/$id")
        app.waitFor("کاربر 0071")
        app.compose.onNodeWithContentDescription("ارسال لینک پرداخت").performClick()
        app.waitFor("قاب گوشی چرمی")
        app.compose.onNodeWithText("قاب گوشی چرمی").performClick()
        // The quantity field starts at 1. It is cleared first, and with its value empty it is then
        // found by its label text.
        app.compose.onNode(hasSetTextAction() and hasText("1")).performTextClearance()
        app.compose.onNode(hasSetTextAction() and hasText("تعداد")).performTextInput("2")
        click("ارسال لینک پرداخت")
        app.compose.waitUntil(5000) { DmSetup.state { directOffers.values.any { it.d.conversationId == id && it.d.product.id == "p-case" } } }
        app.waitFor("در انتظار پرداخت")
        // The quantity 2 is shown in Persian digits on the sent card.
        app.compose.onNodeWithText("۲").assertExists()
        assertEquals(2, DmSetup.state { directOffers.values.last { it.d.conversationId == id }.d.quantity })
        // The form never sets a price, so the offer's unit price of 2,000,000 IRR comes from the
        // chosen product.
        assertEquals(2_000_000L, DmSetup.state { directOffers.values.last { it.d.conversationId == id }.d.unitPriceIrr })
    }

    @Test
    fun buyerPaysALinkAndIsSentToTopUpWhenShort() {
        val id = DmSetup.conversation(store = "s-maryam")
        val paid = DmSetup.offer(id, "p-bowl", 1, 100_000, seller = MARYAM)
        // This price is meant to exceed the buyer's wallet, so paying it is refused.
        val short = DmSetup.offer(id, "p-rug", 1, 990_000_000, seller = MARYAM)
        // offer left the seller signed in, so the buyer signs back in before opening the chat.
        TestBackend.signIn(DmSetup.BUYER)
        app.open("direct/$id")
        app.waitFor("پرداخت ۱۰٬۰۰۰ تومان")
        click("پرداخت ۱۰٬۰۰۰ تومان")
        app.compose.waitUntil(5000) { status(paid) == DirectOfferStatus.PAID }
        app.waitFor("پرداخت انجام شد.")

        click("پرداخت ۹۹٬۰۰۰٬۰۰۰ تومان")
        app.waitFor("موجودی کیف پول کافی نیست")
        click("افزایش موجودی")
        app.compose.waitForIdle()
        assertEquals("wallet/topup?return={return}", app.currentRoute())
        // Opening the top-up screen leaves the short offer PENDING; nothing is charged.
        assertEquals(DirectOfferStatus.PENDING, status(short))
    }

    @Test
    fun buyerWithAnIncompleteProfileIsSentToTheProfileForm() {
        val id = DmSetup.conversation(buyer = "09120000073")
        DmSetup.offer(id, "p-case", 1, 100_000)
        TestBackend.signIn("09120000073")
        app.open("direct/$id")
        app.waitFor("پرداخت ۱۰٬۰۰۰ تومان")
        click("پرداخت ۱۰٬۰۰۰ تومان")
        app.waitFor("ابتدا نام و کد ملی خود را در پروفایل کامل کنید.")
        click("تکمیل اطلاعات")
        app.compose.waitForIdle()
        assertEquals("profile/edit?next={next}", app.currentRoute())
    }

    @Test
    fun storeCancelsAPendingLink() {
        val id = DmSetup.conversation(buyer = "09120000072")
        val offer = DmSetup.offer(id, "p-watch", 1, 40_000_000)
        // No sign-in is needed here, because offer left the store's seller signed in.
        app.open("seller/direct/$id")
        app.waitFor("لغو لینک")
        click("لغو لینک")
        app.waitFor("لینک پرداخت لغو شود؟")
        // The confirm button in the dialog shares the label of the button that opened it; onLast
        // selects the dialog's one.
        app.compose.onAllNodes(hasText("لغو لینک") and hasClickAction()).onLast().performClick()
        app.compose.waitUntil(5000) { status(offer) == DirectOfferStatus.CANCELED }
        app.waitFor("لغو شد")
    }

    private companion object {
        const val MARYAM = "09120000005"
    }
}
