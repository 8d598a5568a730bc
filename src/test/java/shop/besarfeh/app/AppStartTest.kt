/*
 * Checks that Robolectric created BesarfehApp and that its onCreate initialized ApiClientProvider
 * with TestBackend's API URL. A real categories call must then decode through that client.
 */
package shop.besarfeh.app

import androidx.test.core.app.ApplicationProvider
import app.api.ApiClientProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun onCreateWiresTheProviderAndTheApiDecodesThroughIt() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is BesarfehApp)
        assertTrue(ApiClientProvider.isInitialized)
        assertEquals(TestBackend.backend.apiUrl, ApiClientProvider.config.apiBaseUrl)

        val categories = runBlocking { ApiClientProvider.get().categories() }
        // "cat-phone" is expected to be the first category the backend serves.
        assertEquals("cat-phone", categories.first().id)
    }
}
