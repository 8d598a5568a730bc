package app.api

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns

import java.io.ByteArrayOutputStream
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import shop.besarfeh.core.network.model.MediaKind

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import shop.besarfeh.core.network.ApiClient

val resourceIds = intArrayOf(
    2131361798, 2131361799, 2131361794, 2131361795, 2131361796, 2131361797, 2131361793,
    2131361792,
)

/** A fresh random UUID as a string. */
fun randomId(): String = UUID.randomUUID().toString()

/** The message to show for this error: [ApiException]'s own, else a generic "unexpected error, try again" text. */
fun Throwable.toUserMessage(): String =
    if (this is ApiException) userMessage()
    else "\u062e\u0637\u0627\u06cc \u063a\u06cc\u0631\u0645\u0646\u062a\u0638\u0631\u0647\u200c\u0627\u06cc \u0631\u062e \u062f\u0627\u062f. \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f."

/**
 * Uploads a content [Uri] as media. Images are downscaled (longest edge at most 1600 px) and
 * re-encoded as WebP (JPEG fallback) when that helps; audio/video and images that aren't re-encoded
 * are uploaded byte-for-byte. Images are capped at 8 MB, other files at 30 MB.
 */
object MediaUploader {

    /** Resolves [uri]'s name, size and type and uploads it as [kind]; throws [ApiException] on validation failure. */
    suspend fun upload(
        apiClient: ApiClient,
        applicationContext: Context,
        uri: Uri,
        kind: MediaKind,
    ): shop.besarfeh.core.network.model.Media {
        val resolver = applicationContext.contentResolver
        // An unknown type becomes octet-stream, which the type check below rejects.
        val mime = resolver.getType(uri) ?: "application/octet-stream"
        var name = "upload"
        // -1 means the provider reported no size. It never falls in ScaledImageLoader's 0..
        // ranges, and it selects the fully buffered upload path below.
        var size = -1L
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { name = cursor.getString(it) ?: name }
                cursor.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 && !cursor.isNull(it) }?.let { size = cursor.getLong(it) }
            }
        }

        val isImage = mime in listOf("image/jpeg", "image/png", "image/webp")
        val isAudioOrVideo = mime.startsWith("audio/") || mime == "video/mp4"
        if (!isImage && !isAudioOrVideo) {
            throw ApiException(422, "VALIDATION", "فقط تصویر (JPEG، PNG یا WebP) پشتیبانی می‌شود.")
        }

        // Downscale + WebP-compress for images — skipping re-encode when the source is already
        // small enough that re-encoding wouldn't make it smaller. Off-main-thread; null → raw bytes.
        val compressed = if (isImage) withContext(Dispatchers.Default) {
            // Decoding and encoding are CPU-bound, hence the Default dispatcher.
            ScaledImageLoader(applicationContext, uri, size).load()
        } else null

        // The cap applies to the bytes actually sent: the re-encoded size if there is one,
        // otherwise the provider size. An unknown size (-1) never exceeds either cap.
        val finalSize = compressed?.bytes?.size?.toLong() ?: size
        // The caps are 8,388,608 bytes for images and 31,457,280 bytes for other files.
        val cap = if (isImage) 8L * 1024 * 1024 else 30L * 1024 * 1024
        fun tooLarge() = ApiException(
            422,
            "VALIDATION",
            if (isImage) "حجم تصویر نباید بیشتر از ۸ مگابایت باشد." else "حجم فایل نباید بیشتر از ۳۰ مگابایت باشد.",
        )
        if (finalSize > cap) throw tooLarge()

        val part: MultipartBody.Part
        val kindPart: RequestBody
        if (compressed != null) {
            // Only the extension is swapped, so "IMG_1.png" becomes "IMG_1.webp". A name without a
            // dot keeps its whole text: "upload" becomes "upload.webp".
            val uploadName = "${name.substringBeforeLast('.', name)}.${compressed.name}"
            part = createMultipartPart(
                uploadName,
                compressed.bytes.toRequestBody(compressed.mediaType.toMediaTypeOrNull()),
            )
            kindPart = kind.name.toRequestBody("text/plain".toMediaTypeOrNull())
        } else if (size >= 0) {
            // With a known size, the body is built from the Uri plus that size, without reading
            // the file here.
            part = createMultipartPart(name, UriRequestBody(applicationContext, uri, mime.toMediaTypeOrNull(), size))
            kindPart = kind.name.toRequestBody("text/plain".toMediaTypeOrNull())
        } else {
            // With an unknown size, the file is read into memory up to the cap; going past it is
            // rejected. A stream that can't be opened uploads an empty body.
            val bytes = resolver.openInputStream(uri)?.use { input ->
                val out = ByteArrayOutputStream()
                val buf = ByteArray(8192)
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    out.write(buf, 0, n)
                    if (out.size() > cap) throw tooLarge()
                }
                out.toByteArray()
            } ?: ByteArray(0)
            part = createMultipartPart(name, bytes.toRequestBody(mime.toMediaTypeOrNull()))
            kindPart = kind.name.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        return apiClient.uploadMedia(part, kindPart)
    }

    /** Encode to WebP (lossy on API 30+, the legacy WEBP format below), else JPEG, else null. */
    internal fun encodeBitmap(bitmap: Bitmap): BytePayload? =
        run {
            // WEBP_LOSSY exists only from API 30.
            val webpFormat = if (Build.VERSION.SDK_INT >= 30) Bitmap.CompressFormat.WEBP_LOSSY
                             else @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
            // Quality is 82 for both formats. A failed compress or empty output falls through to
            // JPEG.
            ByteArrayOutputStream().use { out ->
                if (bitmap.compress(webpFormat, 82, out) && out.size() > 0) BytePayload("image/webp", "webp", out.toByteArray())
                else null
            }
        } ?: ByteArrayOutputStream().use { out ->
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 82, out) && out.size() > 0) BytePayload("image/jpeg", "jpg", out.toByteArray())
            else null
        }

    /**
     * CancellationException is rethrown so that coroutine cancellation still propagates;
     * everything else becomes an ErrorState.
     */
    suspend fun <T> runSuspendCatching(block: suspend () -> T): ValueProvider<T> =
        try { ListResult(block()) } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Throwable) { ErrorState(e) }
}
