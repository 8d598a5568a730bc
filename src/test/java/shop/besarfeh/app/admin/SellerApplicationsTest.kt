/*
 * Tests the admin review of seller applications. Each test writes a user with a SUBMITTED
 * application straight into the test backend's state and signs in as the admin. It then opens that
 * application from the admin screen by the applicant's full name and presses approve or
 * request-changes. The result is checked by polling the backend state under its lock, because the
 * change lands there only after the button's network call completes.
 */
package shop.besarfeh.app.admin

import androidx.compose.ui.test.*
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.dm.waitFor
import shop.besarfeh.core.network.model.*

/** Job 79: a submitted seller application is approved, or sent back with a note. */
@RunWith(RobolectricTestRunner::class)
class SellerApplicationsTest : AppTest() {
    @get:Rule val app = AppRule()

    // Signing the phone in once creates the user. The name and application are then overwritten
    // inside AdminSetup.state, so the write is made under the state lock. The last name is fixed,
    // so the row to click reads as the given first name plus that last name.
    private fun applicant(phone: String, first: String, handle: String) = AdminSetup.user(phone).also { u ->
        AdminSetup.state {
            u.firstName = first; u.lastName = "متقاضی"
            // Only the store name, handle and one category are set. The store name is built from
            // the first name, and the approval test later expects exactly that string as the new
            // store's name.
            u.application = SellerApplication(ApplicationStatus.SUBMITTED, store = SellerApplicationStore("فروشگاه $first", handle, categoryIds = listOf("cat-phone")), submittedAt = ts())
        }
    }

    // The admin signs in after the applicant was created, so the admin's session is the one active
    // when the admin screen loads.
    private fun openApplication(name: String) {
        AdminSetup.signIn(AdminSetup.ADMIN)
        app.open("admin")
        app.waitFor(name)
        app.compose.onNodeWithText(name).performClick()
    }

    @Test
    fun anApplicationIsApproved() {
        val u = applicant("09120000091", "رضا", "reza.shop")
        openApplication("رضا متقاضی")
        app.waitFor("دسته‌ها:")
        app.compose.onNodeWithText("تأیید درخواست").performScrollTo().performClick()
        // Polls for up to 5 s, because the approval reaches the backend state through a network
        // request and is not applied within the click.
        app.compose.waitUntil(5000) { AdminSetup.state { u.application.status } == ApplicationStatus.APPROVED }
        app.waitFor("درخواست تأیید شد.")
        // Approval must also create a store and link it through the user's storeId. The !! fails
        // the test if no store was linked, and getValue fails if the id is unknown.
        assertEquals("فروشگاه رضا", AdminSetup.state { stores.getValue(u.storeId!!).name })
    }

    @Test
    fun anApplicationIsSentBackWithANote() {
        val u = applicant("09120000092", "نگار", "negar.shop")
        openApplication("نگار متقاضی")
        app.compose.onNodeWithText("درخواست اصلاح").performScrollTo().performClick()
        app.waitFor("توضیح اصلاحات برای فروشنده")
        app.compose.onNodeWithText("توضیح اصلاحات برای فروشنده", substring = true).performTextInput("تصویر کارت ملی خوانا نیست")
        // The dialog's confirm button has the same label as the button that opened it, so onLast
        // picks the later matching node, the one in the dialog.
        app.compose.onAllNodesWithText("درخواست اصلاح").onLast().performClick()
        app.compose.waitUntil(5000) { AdminSetup.state { u.application.status } == ApplicationStatus.NEEDS_CHANGES }
        assertEquals("تصویر کارت ملی خوانا نیست", AdminSetup.state { u.application.reviewNote })
    }
}
