package shop.besarfeh.app

import app.api.ApiClientProvider
import app.api.ApiException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.besarfeh.core.network.model.AuthTokens
import java.util.concurrent.atomic.AtomicInteger

/** A 401 refreshes the session once through the app's own client; a refused refresh signs out. */
@RunWith(RobolectricTestRunner::class)
class SessionTokenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    private val refreshes = AtomicInteger()

    private fun serve(validToken: String, refreshOk: Boolean) {
        TestBackend.handler = { request ->
            when (request.path) {
                "/v1/auth/refresh" -> {
                    refreshes.incrementAndGet()
                    if (refreshOk && "\"R1\"" in request.body.readUtf8())
                        TestBackend.json("""{"accessToken":"A2","refreshToken":"R2","accessExpiresAt":"2030-01-01T00:00:00Z"}""")
                    else TestBackend.json("""{"code":"UNAUTHORIZED","message":"refresh refused"}""", 401)
                }
                "/v1/me" ->
                    if (request.getHeader("Authorization") == "Bearer $validToken") TestBackend.json("""{"id":"u1","phone":"09120000000"}""")
                    else TestBackend.json("""{"code":"UNAUTHORIZED","message":"expired"}""", 401)
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheCallRetried() {
        serve(validToken = "A2", refreshOk = true)
        val store = ApiClientProvider.sessionStore
        store.saveTokens(AuthTokens("A1", "R1", "2020-01-01T00:00:00Z"))
        val me = runBlocking { ApiClientProvider.get().me() }
        assertEquals("u1", me.id)
        assertEquals("A2", store.getAccessToken())
        assertEquals(1, refreshes.get())
    }

    @Test
    fun refusedRefreshSignsOut() {
        serve(validToken = "nobody", refreshOk = false)
        val store = ApiClientProvider.sessionStore
        store.saveTokens(AuthTokens("A9", "R9", "2020-01-01T00:00:00Z"))
        try {
            runBlocking { ApiClientProvider.get().me() }
            fail("expected a 401")
        } catch (e: ApiException) {
            assertEquals(401, e.status)
        }
        assertTrue(refreshes.get() >= 1)
        assertFalse(store.isLoggedIn())
    }
}
