/*
 * Signs a freshly numbered user in and opens the profile form with a next route. It fills in the
 * name fields and national id, saves, and then checks both the navigation to next and the user
 * record stored in the backend. The random 7-digit suffix keeps the phone clear of users created
 * by other tests that share the same backend.
 */
package shop.besarfeh.app.auth

import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.api.ApiClientProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.KycStatus

/** Job 54: a new user completes their identity, waits while it is checked, then continues to `next`. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest : AppTest() {
    @get:Rule val app = AppRule()

    @Test
    fun completedIdentityIsCheckedAndTheUserContinues() {
        val phone = "0936" + (1_000_000..9_999_999).random()
        TestBackend.signIn(phone)
        // Spins until the auth repository's current user carries this phone, so the form does not
        // open with the previous test's user.
        while (ApiClientProvider.getAuthRepository().me.value?.phone != phone) Thread.sleep(20)
        // Uri.encode turns the slash in the target into %2F, so the whole target stays one query
        // value rather than extra path segments.
        app.open("profile/edit?next=" + Uri.encode("profile/cards"))
        // The form has four editable fields once loaded. Only the first three are filled here.
        app.await { app.compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 4 }
        val fields = app.compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("مینا")
        fields[1].performTextInput("کاظمی")
        fields[2].performTextInput("۰۰۱۲۳۴۵۶۷۹")
        app.compose.onNodeWithText("ذخیره").performScrollTo().performClick()
        // Uses a longer limit than await's 8 s default, since the route changes only after the
        // identity check completes.
        app.await(15_000) { app.currentRoute() == "profile/cards" }
        val user = synchronized(TestBackend.backend.state) { TestBackend.backend.state.users.values.first { it.phone == phone } }
        assertEquals(KycStatus.VERIFIED, user.kyc)
        assertEquals("0012345679", user.nationalId)
        assertEquals("مینا", user.firstName)
    }
}
