package shop.besarfeh.app

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * The local server the app talks to in tests: started once per JVM, before the first
 * BesarfehApp.onCreate reads AppConfig, and pointed at by the besarfeh.* system properties.
 */
object TestBackend {
    var handler: (RecordedRequest) -> MockResponse = { MockResponse().setResponseCode(404) }

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handler(request)
        }
        start()
        System.setProperty("besarfeh.api", url("/v1/").toString())
        System.setProperty("besarfeh.live", url("/v1/").toString())
    }

    fun json(body: String, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)
}
