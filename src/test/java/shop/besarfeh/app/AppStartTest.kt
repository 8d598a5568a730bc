package shop.besarfeh.app

import androidx.test.core.app.ApplicationProvider
import app.api.ApiClientProvider
import app.live.LiveConnectionState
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
        assertEquals(LiveConnectionState.CLOSED, ApiClientProvider.liveConnection.connectionState.value)

        TestBackend.handler = { TestBackend.json("""[{"id":"c1","slug":"fashion","nameFa":"مد","extra":1}]""") }
        val categories = runBlocking { ApiClientProvider.get().categories() }
        assertEquals("c1", categories.single().id)
        assertEquals("/v1/categories", TestBackend.server.takeRequest().path)
    }
}
