/*
 * Tests the profile hub: that it shows the signed-in user and opens its sub-pages, that logout
 * clears the session, and that the seller entries switch the session role. openProfile signs in,
 * clears the shared snackbar queue and waits for the current user before any assertion reads the
 * screen.
 */
package shop.besarfeh.app.auth

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.actions.SellerTopBar
import app.api.ApiClientProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import app.ui.components.SnackbarQueue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserRole
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend

/** Jobs 53, 3 and 5: the profile hub, logging out from it, and switching to the seller workspace. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {
    @get:Rule val app = AppRule()

    private fun openProfile(phone: String) {
        TestBackend.signIn(phone)
        SnackbarQueue.queue.value = emptyList()
        app.open("profile")
        // Waits for the auth repository's user to match the phone, so the hub shows this user and
        // not one left over from an earlier test.
        app.await { ApiClientProvider.getAuthRepository().me.value?.phone == phone }
    }

    @Test
    fun hubShowsTheUserAndOpensItsPages() {
        openProfile("09120000001")
        // The full name and the verified label come from the seeded data for this phone.
        app.compose.onNodeWithText("سارا رضایی").assertExists()
        app.compose.onNodeWithText("احراز شده").assertExists()
        app.compose.onNodeWithText("نشانی‌ها").performScrollTo().performClick()
        app.await { app.currentRoute() == "profile/addresses" }
    }

    @Test
    fun logoutEndsTheSessionAndGoesHome() {
        openProfile("09120000001")
        app.compose.onNodeWithText("خروج از حساب").performScrollTo().performClick()
        app.await { app.currentRoute() == "home" }
        assertFalse(ApiClientProvider.sessionStore.isLoggedIn())
        // Back stack entries with a null route are skipped, so this checks that home is the only
        // screen left after logout.
        assertEquals(1, app.nav.currentBackStack.value.count { it.destination.route != null })
    }

    @Test
    fun sellerCenterSwitchesTheWorkspace() {
        openProfile("09120000002")
        app.compose.onNodeWithText("مرکز فروشندگان").performScrollTo().performClick()
        app.await { app.currentRoute() == "seller" }
        // role is declared with a wider type; the cast exposes StateFlow so its current value can
        // be read.
        @Suppress("UNCHECKED_CAST")
        assertEquals(UserRole.SELLER, (ApiClientProvider.sessionStore.role as kotlinx.coroutines.flow.StateFlow<UserRole>).value)
    }

    @Test
    fun theSellerTopBarsShoppingChipSwitchesBack() {
        TestBackend.signIn("09120000002")
        // The role is set to SELLER first, so the chip has a workspace to switch back from.
        ApiClientProvider.sessionStore.setRole(UserRole.SELLER)
        // Renders only SellerTopBar at the seller route, with an empty trailing block, instead of
        // the full seller screen.
        app.open("seller") { nav, _ -> SellerTopBar(nav) {} }
        app.compose.onNodeWithText("خرید").performClick()
        app.await { app.currentRoute() == "home" }
        @Suppress("UNCHECKED_CAST")
        assertEquals(UserRole.SHOPPING, (ApiClientProvider.sessionStore.role as kotlinx.coroutines.flow.StateFlow<UserRole>).value)
    }
}
