package app.api

import android.content.Context
import android.net.Uri
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** Re-encoded image bytes with their MIME type and file extension. */
class BytePayload(val mediaType: String, val name: String, val bytes: ByteArray)

/** The "file" part of a media upload. */
fun createMultipartPart(fileName: String, body: RequestBody): MultipartBody.Part =
    MultipartBody.Part.createFormData("file", fileName, body)

/** Streams a content [Uri] of known [size] as a request body. */
class UriRequestBody(
    private val context: Context,
    private val uri: Uri,
    private val mediaType: MediaType?,
    private val size: Long,
) : RequestBody() {
    override fun contentType(): MediaType? = mediaType
    override fun contentLength(): Long = size
    override fun writeTo(sink: BufferedSink) {
        context.contentResolver.openInputStream(uri)?.source()?.use { sink.writeAll(it) }
    }
}
