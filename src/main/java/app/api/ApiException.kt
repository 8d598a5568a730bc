package app.api

import java.io.IOException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * A failed API call: the HTTP [status] (0 when the server was not reached), the server's error
 * [code] (or NETWORK) and its message. An IOException, so OkHttp and Retrofit pass it on as is.
 */
class ApiException(
    val status: Int,
    val code: String,
    override val message: String?,
    val details: JsonObject? = null,
) : IOException(message) {
    val label: String get() = code

    fun detailLong(key: String): Long? = details?.get(key)?.jsonPrimitive?.longOrNull

    /** The server's message, else a generic one for the status. */
    fun userMessage(): String = message?.takeIf { it.isNotBlank() } ?: when {
        status == 0 -> "اتصال به اینترنت برقرار نیست. دوباره تلاش کنید."
        status >= 500 -> "خطای سرور. کمی بعد دوباره تلاش کنید."
        else -> "درخواست انجام نشد. دوباره تلاش کنید."
    }
}
