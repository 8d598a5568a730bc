package shop.besarfeh.app

import app.api.ApiClientProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StubBackend

/**
 * The program's start on this machine (README): the backend stand-in starts on loopback, Robolectric
 * creates BesarfehApp from the manifest, this prints what its onCreate wired, then MainActivity starts
 * and shows AppRoot (home). Not part of the test suite; run with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    companion object {
        @BeforeClass @JvmStatic fun backend() { StubBackend().useForApp() }
    }

    @Test
    fun start() {
        val config = ApiClientProvider.config
        println("BesarfehApp started")
        println("  API base URL:    ${config.apiBaseUrl}")
        println("  live socket URL: ${config.liveBaseUrl}")
        println("  API client:      ${ApiClientProvider.api.javaClass.interfaces.joinToString { it.name }}")
        println("  live connection: ${ApiClientProvider.liveConnection.connectionState.value}")
        println("  signed in:       ${ApiClientProvider.repository.isAuthenticated()}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("MainActivity started: ${activity.lifecycle.currentState}, content AppRoot")
    }
}
