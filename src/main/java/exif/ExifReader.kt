package exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** Reads the EXIF orientation tag of an image stream (ORIENTATION_NORMAL when absent). */
class ExifReader(private val stream: InputStream) {
    fun readOrientation(): Int =
        ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}
