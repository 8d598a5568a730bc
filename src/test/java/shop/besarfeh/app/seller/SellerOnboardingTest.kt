/*
 * Drives the seller application wizard through its six steps and its needs-changes state, checking
 * the saved draft in the backend state between steps. type fills the first text field whose label
 * contains the given text. next saves a step and waits for the next step's heading. application
 * reads the stored application of the user with a given phone under the state lock.
 */
package shop.besarfeh.app.seller

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.waitForText
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.ApplicationStatus

/** Jobs 56-57: the seller application wizard (a draft saved per step, then sent) and its status. */
@RunWith(RobolectricTestRunner::class)
class SellerOnboardingTest : AppTest() {
    @get:Rule val app = AppRule()

    private fun waitFor(text: String) = app.compose.waitForText(text, substring = true)
    /**
     * A label can be contained in another label, so the first match is used, scrolled into view
     * before typing.
     */
    private fun type(label: String, text: String) =
        app.compose.onAllNodes(hasText(label, substring = true) and hasSetTextAction()).onFirst().performScrollTo().performTextInput(text)
    private fun next(step: String) {
        app.compose.onNodeWithText("ذخیره و ادامه").performClick()
        waitFor(step)
    }
    private fun application(phone: String) = synchronized(TestBackend.backend.state) {
        TestBackend.backend.state.users.values.first { it.phone == phone }.application
    }

    @Test
    fun wizardSavesEachStepAndSendsTheApplication() {
        TestBackend.signIn("09120000004")
        app.open("seller/onboarding")
        waitFor("شروع فعال‌سازی")
        app.compose.onNodeWithText("شروع فعال‌سازی").performScrollTo().performClick()
        type("نام و نام خانوادگی", "علی محمدی")
        // Steps two and three are passed with nothing entered.
        next("مرحله ۲")
        next("مرحله ۳")
        type("شماره شبا", "IR050170000000123456789012")
        next("مرحله ۴")
        // The IBAN is reported verified once the step holding it is saved, before the wizard is
        // sent.
        assertEquals(true, application("09120000004").ibanVerified)
        type("نام فروشگاه", "فروشگاه علی")
        type("شناسه فروشگاه", "ali.shop")
        type("شهر فعالیت", "اصفهان")
        app.compose.onNodeWithText("موبایل و گجت", substring = true).performScrollTo().performClick()
        next("مرحله ۵")
        type("نام تحویل‌دهنده", "علی محمدی")
        type("موبایل", "09120000004")
        type("استان", "اصفهان")
        type("شهر", "اصفهان")
        type("کد پستی", "8134567890")
        type("نشانی کامل", "خیابان چهارباغ، کوچه ۱۲، پلاک ۴")
        app.compose.onAllNodes(isToggleable()).onFirst().performScrollTo().performClick()
        next("مرحله ۶")
        // The handle typed on step four is read back from the stored draft.
        assertEquals("ali.shop", application("09120000004").store?.handle)
        // On the last step the first toggle is ticked before sending.
        app.compose.onAllNodes(isToggleable()).onFirst().performScrollTo().performClick()
        app.compose.onNodeWithText("ارسال درخواست").performClick()
        waitFor("درخواست شما در حال بررسی است")
        // Sending moves the application to SUBMITTED.
        assertEquals(ApplicationStatus.SUBMITTED, application("09120000004").status)
    }

    @Test
    fun needsChangesShowsTheNoteAndReopensTheWizard() {
        TestBackend.signIn("09121110057")
        // The application is put into NEEDS_CHANGES with a review note directly in the backend
        // state, as if a reviewer had returned it.
        synchronized(TestBackend.backend.state) {
            val u = TestBackend.backend.state.users.values.first { it.phone == "09121110057" }
            u.application = u.application.copy(status = ApplicationStatus.NEEDS_CHANGES, reviewNote = "تصویر کارت ملی خوانا نیست")
        }
        app.open("seller/onboarding")
        waitFor("تصویر کارت ملی خوانا نیست")
        app.compose.onNodeWithText("اصلاح و ارسال مجدد").performClick()
        // Reopening takes the wizard back to step one.
        waitFor("مرحله ۱")
    }
}
