/*
 * Tests the code-based sign-in. The phone step sends a code and opens the code step with the
 * phone, next and dev code as arguments. The code step signs a new account in and goes to next. A
 * guarded route sends a signed-out user to sign-in while keeping the route to return to. Each test
 * logs out first, because the session persists across tests in the same process.
 */
package shop.besarfeh.app.auth

import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.api.ApiClientProvider
import app.main.GuardedRouteContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.app.AppRule
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.OtpRequestBody

/** Jobs 1 and 4: sign in or sign up by a code sent to the phone, and come back to the guarded route. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {
    @get:Rule val app = AppRule()

    /**
     * The 0935 prefix differs from the 0936 used in EditProfileTest, so random phones from the two
     * files do not collide.
     */
    private fun newPhone() = "0935" + (1_000_000..9_999_999).random()

    @Test
    fun phoneStepSendsACodeAndOpensTheCodeStep() {
        ApiClientProvider.sessionStore.logout()
        val phone = newPhone()
        app.open("login?next=" + Uri.encode("orders/o-1"))
        // Types the phone in Persian digits: '5' - '0' is 5 and '۰' + 5 is '۵', so 0935… becomes
        // ۰۹۳۵…. The assertion at 353 expects the ASCII phone back.
        app.compose.onNode(hasSetTextAction()).performTextInput("۰" + phone.drop(1).map { '۰' + (it - '0') }.joinToString(""))
        app.compose.onNodeWithText("دریافت کد").performClick()
        // startsWith is used because the verify route carries arguments after its prefix.
        app.await { app.currentRoute()?.startsWith("login/verify") == true }
        val args = app.nav.currentBackStackEntry!!.arguments!!
        assertEquals(phone, args.getString("phone"))
        assertEquals("orders/o-1", args.getString("next"))
        // The dev argument must equal the code the backend stored for this phone in its otps map.
        assertEquals(synchronized(TestBackend.backend.state) { TestBackend.backend.state.otps[phone]!!.code }, args.getString("dev"))
    }

    @Test
    fun codeStepSignsTheNewAccountInAndContinuesToNext() {
        ApiClientProvider.sessionStore.logout()
        val phone = newPhone()
        // Requests a code through the API directly to get devCode, so this test starts at the code
        // step without going through the phone step.
        val code = runBlocking { ApiClientProvider.get().requestOtp(OtpRequestBody(phone)) }.devCode!!
        app.open("login/verify/$phone?next=orders")
        app.compose.onNode(hasSetTextAction()).performTextInput(code)
        // No button is pressed after typing, so entering the code alone must submit it and lead to
        // the next route, orders.
        app.await { app.currentRoute() == "orders" }
        app.compose.onNodeWithText("حساب شما ساخته شد. خوش آمدید!").assertExists()
        assertTrue(ApiClientProvider.sessionStore.isLoggedIn())
        assertEquals(phone, ApiClientProvider.getAuthRepository().me.value?.phone)
    }

    @Test
    fun guardedRouteSendsASignedOutUserToSignInWithTheRouteToComeBackTo() {
        ApiClientProvider.sessionStore.logout()
        // Wraps placeholder content in GuardedRouteContent at an order route while signed out.
        app.open("orders/o-7") { nav, entry -> GuardedRouteContent(true, nav, true, { Text("order") }, entry) }
        app.await { app.currentRoute() == "login?next={next}" }
        assertEquals("orders/o-7", app.nav.currentBackStackEntry!!.arguments!!.getString("next"))
        // The guarded route must not stay on the back stack under the sign-in screen.
        assertFalse(app.nav.currentBackStack.value.any { it.destination.route == "orders/{id}" })
    }
}
