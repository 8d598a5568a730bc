package app.api

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri

import exif.ExifReader

import kotlin.math.max

/**
 * Loads an image [Uri] as a size-capped image: decodes only as far as needed (power-of-2
 * `inSampleSize`), scales so the longest edge is at most [maxPx] (bilinear), applies EXIF
 * rotation/mirroring, and re-encodes it with [MediaUploader.encodeBitmap]. Returns null when the
 * bounds can't be read or the source is already small enough to send as-is, so the caller uploads
 * the original bytes untouched. On failure returns null too (the caller falls back to the raw upload).
 */
internal class ScaledImageLoader(
    private val context: Context,
    private val uri: Uri,
    private val sourceSize: Long,
    private val maxPx: Int = 1600,
) {
    /**
     * Every exit other than a successful re-encode returns null, and the caller then uploads the
     * original bytes. That includes the Throwable catch below, which also covers decode
     * OutOfMemoryError.
     */
    fun load(): BytePayload? {
        return try {
            val resolver = context.contentResolver

            // 1) Measure only (inJustDecodeBounds), then read the EXIF orientation separately.
            val bounds = BitmapFactory.Options()
                .run { apply { inJustDecodeBounds = true }; this }
            // A bounds-only decode returns no bitmap and only fills outWidth/outHeight. If the
            // stream can't be opened, both stay 0 and the check below returns null.
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            val srcW = bounds.outWidth
            val srcH = bounds.outHeight
            // A fresh stream is opened because the bounds pass consumed the first one.
            val orientation = resolver.openInputStream(uri)?.use {
                ExifReader(it).readOrientation()
            } ?: ExifInterface.ORIENTATION_NORMAL

            val rotationMatrix = when (orientation.toInt()) {
                ExifInterface.ORIENTATION_ROTATE_90 -> Matrix().apply { postRotate(90f) }
                ExifInterface.ORIENTATION_ROTATE_180 -> Matrix().apply { postRotate(180f) }
                ExifInterface.ORIENTATION_ROTATE_270 -> Matrix().apply { postRotate(270f) }
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> Matrix().apply { postScale(-1f, 1f) }
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> Matrix().apply { postScale(1f, -1f) }
                // Transpose and transverse are a rotation followed by a horizontal mirror.
                ExifInterface.ORIENTATION_TRANSPOSE -> Matrix().apply { postRotate(90f); postScale(-1f, 1f) }
                ExifInterface.ORIENTATION_TRANSVERSE -> Matrix().apply { postRotate(270f); postScale(-1f, 1f) }
                else -> null
            }

            // 2) Desired longest-edge scale toward maxPx (never upscale). Bilinear below is handled
            //    by createBitmap(filter = true); inSampleSize only needs to keep the decode >= maxPx.
            val longest = max(srcW, srcH)
            // For 4000x3000 with maxPx 1600, the scale is 1600 / 4000 = 0.4.
            val targetScale = if (longest > maxPx) maxPx.toFloat() / longest else 1f

            // Unreadable bounds, or already within budget and tiny with no rotation needed → leave it as the original.
            if (srcW <= 0 || srcH <= 0 || (sourceSize in 0..256_000 && targetScale == 1f && rotationMatrix == null)) {
                return null
            }

            // 3) Decode at the largest power-of-2 sample that still yields >= maxPx on the long edge.
            val decodeOpts = BitmapFactory.Options().apply {
                var s = 1
                // Halve while the long edge still reaches maxPx. For 4000 px: 4000/2 = 2000 >=
                // 1600 gives s = 2, and 4000/4 = 1000 stops the loop, so the decode is 2000 px
                // long.
                while (max(srcW, srcH) / (s * 2) >= maxPx) s *= 2
                inSampleSize = s
            }
            val sampled = resolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, decodeOpts)
            } ?: return null

            // 4) One transform combining EXIF rotation + the remaining scale → exact dimensions,
            //    bilinear.
            val matrix = Matrix().apply {
                if (rotationMatrix != null) set(rotationMatrix)
                // This uses the actual decoded width, because the decoder may round. For example,
                // 0.4 * 4000 / 2000 = 0.8, which takes 2000 px to 1600.
                val remaining = targetScale * srcW / sampled.width
                if (remaining != 1f) postScale(remaining, remaining)
            }
            val finalBitmap = if (matrix.isIdentity) sampled else
                Bitmap.createBitmap(sampled, 0, 0, sampled.width, sampled.height, matrix, true)
            // With an identity matrix the sampled bitmap is the one encoded, so it is recycled
            // only when a copy was made.
            if (finalBitmap !== sampled) sampled.recycle()

            val payload = MediaUploader.encodeBitmap(finalBitmap)
            finalBitmap.recycle()

            // Rotation or downscaling always replaces the original; a plain re-encode only when it
            // came out smaller or the source size is unknown. Otherwise send the raw bytes.
            if (payload != null && !(rotationMatrix == null && targetScale == 1f &&
                        sourceSize in 0..payload.bytes.size)
            ) payload else null
        } catch (e: Throwable) {
            null
        }
    }
}
