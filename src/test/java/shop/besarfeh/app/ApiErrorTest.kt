/*
 * Checks how API call failures reach callers. failure() runs the categories request through
 * MediaUploader.runSuspendCatching and unwraps the ErrorState it returns. Each test sets
 * TestBackend.handler to answer the request itself. The @After method clears the handler, so later
 * tests get the default backend replies.
 */
package shop.besarfeh.app

import app.api.ApiClientProvider
import app.api.ApiException
import app.api.ErrorState
import app.api.MediaUploader
import app.api.toUserMessage
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiErrorTest : AppTest() {
    @After fun standIn() { TestBackend.handler = null }

    /**
     * The cast to ErrorState fails the test with a ClassCastException if the call succeeded
     * instead.
     */
    private fun failure(): Throwable =
        runBlocking { MediaUploader.runSuspendCatching { ApiClientProvider.get().categories() } }
            .let { (it as ErrorState).error }

    @Test
    fun anErrorBodyBecomesApiExceptionWithItsStatusCodeAndDetails() {
        // A JSON error body with status 409 must carry its code, its message and its details onto
        // the ApiException.
        TestBackend.handler = {
            TestBackend.json("""{"code":"INSUFFICIENT_FUNDS","message":"موجودی کافی نیست","details":{"shortfallIrr":5000}}""", 409)
        }
        val e = failure() as ApiException
        assertEquals(409, e.status)
        assertEquals("INSUFFICIENT_FUNDS", e.code)
        assertEquals(5000L, e.detailLong("shortfallIrr"))
        assertEquals("موجودی کافی نیست", e.toUserMessage())
    }

    @Test
    fun anUnreachableServerBecomesNetwork() {
        // The connection drops once the request is read, so no HTTP status exists, and the asserts
        // expect status 0 with code NETWORK.
        TestBackend.handler = { MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST) }
        val e = failure() as ApiException
        assertEquals(0, e.status)
        assertEquals("NETWORK", e.code)
        assertEquals("اتصال به اینترنت برقرار نیست. دوباره تلاش کنید.", e.toUserMessage())
        // A non-API exception must not get the network message.
        assertNotEquals(e.toUserMessage(), IllegalStateException("boom").toUserMessage())
    }
}
