package shop.besarfeh.app

import app.api.ApiClientProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import shop.besarfeh.core.network.model.AuthTokens
import shop.besarfeh.core.network.model.OtpRequestBody
import shop.besarfeh.core.network.model.OtpVerifyBody
import stubs.StubBackend

/**
 * The server the app talks to in tests: the backend stand-in (stubs/), started once per JVM before
 * the first BesarfehApp.onCreate reads AppConfig. A test may answer requests itself through
 * [handler] (null: the stand-in answers) and sets it back to null when done.
 */
object TestBackend {
    val backend = StubBackend().useForApp()
    val server get() = backend.server

    var handler: ((RecordedRequest) -> MockResponse?)? = null

    init {
        val stub = backend.server.dispatcher
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handler?.invoke(request) ?: stub.dispatch(request)
        }
    }

    /** Signs [phone] in through the app's API (OTP request and verify) and keeps the session. */
    fun signIn(phone: String) = runBlocking {
        val api = ApiClientProvider.get()
        val code = api.requestOtp(OtpRequestBody(phone)).devCode!!
        val resp = api.verifyOtp(OtpVerifyBody(phone, code))
        ApiClientProvider.sessionStore.saveTokens(AuthTokens(resp.accessToken, resp.refreshToken, resp.accessExpiresAt))
    }

    fun json(body: String, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)
}
