package shop.besarfeh.app

import androidx.test.core.app.ApplicationProvider
import app.api.ApiClientProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    @Test
    fun onCreateWiresTheProviderAndTheApiDecodesThroughIt() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is BesarfehApp)
        assertTrue(ApiClientProvider.isInitialized)
        assertEquals(TestBackend.server.url("/v1/").toString(), ApiClientProvider.config.apiBaseUrl)

        TestBackend.handler = { request ->
            if (request.path == "/v1/categories") TestBackend.json("""[{"id":"c1","slug":"fashion","nameFa":"مد","extra":1}]""")
            else TestBackend.json("{}", 404)
        }
        val categories = runBlocking { ApiClientProvider.get().categories() }
        assertEquals("c1", categories.single().id)
    }
}
