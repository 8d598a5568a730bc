/*
 * The JSON content type, with a UTF-8 charset, for request bodies.
 */
package app.api

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MediaTypes {
    val json: MediaType = "application/json; charset=utf-8".toMediaType()
}
