package network

import app.api.ApiException
import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns an error answer (4xx/5xx: {"code", "message", "details"}) into an [ApiException] with its HTTP
 * status, and a failure to reach the server into one with code NETWORK.
 */
class JsonErrorInterceptor(private val json: Json) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: ApiException) {
            throw e
        } catch (e: IOException) {
            throw ApiException(0, "NETWORK", null)
        }
        if (response.code < 400) return response
        val body = response.use { it.body?.string().orEmpty() }
        val error = runCatching { json.parseToJsonElement(body).jsonObject }.getOrNull()
        throw ApiException(
            response.code,
            error?.get("code")?.jsonPrimitive?.content ?: "HTTP_${response.code}",
            error?.get("message")?.jsonPrimitive?.content,
            error?.get("details") as? JsonObject,
        )
    }
}
