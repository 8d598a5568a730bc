/*
 * Tests session refresh through ApiClientProvider's client and session store. The first test signs
 * in and moves the backend clock an hour ahead, so the access token counts as expired. me() must
 * still succeed and the stored access token must change. The second test stores tokens the backend
 * never issued and expects the 401 to surface and the session to be gone.
 */
package shop.besarfeh.app

import app.api.ApiClientProvider
import app.api.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.core.network.model.AuthTokens

/** A 401 refreshes the session once through the app's own client; a refused refresh signs out. */
@RunWith(RobolectricTestRunner::class)
class SessionTokenTest : AppTest() {
    private val api get() = ApiClientProvider.get()
    private val store get() = ApiClientProvider.sessionStore

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() {
        TestBackend.signIn("09120000001")
        val first = store.getAccessToken()
        // The shift is undone in finally, so a failed assert does not leave later tests with a
        // shifted clock.
        synchronized(TestBackend.backend.state) { TestBackend.backend.state.timeShiftMs += 3_600_000 }
        try {
            assertEquals("u-buyer", runBlocking { api.me() }.id)
            assertNotEquals(first, store.getAccessToken())
        } finally {
            synchronized(TestBackend.backend.state) { TestBackend.backend.state.timeShiftMs -= 3_600_000 }
        }
    }

    @Test
    fun refusedRefreshSignsOut() {
        // The backend never issued these tokens, so it refuses the refresh.
        store.saveTokens(AuthTokens("stale-access", "unknown-refresh", "2020-01-01T00:00:00Z"))
        try {
            runBlocking { api.me() }
            fail("expected a 401")
        } catch (e: ApiException) {
            assertEquals(401, e.status)
        }
        assertFalse(store.isLoggedIn())
    }
}
