/*
 * Serves one image to the app under Robolectric. The provider answers name and size queries for
 * its URI, and pick() registers that provider and a byte stream for the URI, then hands the URI to
 * the activity as the result of the picker launch it just made. pick() must therefore run after
 * the app has launched the picker.
 */
package shop.besarfeh.app.orders

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.ComponentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A gallery with one small PNG, and the photo picker's answer choosing it. */
class TestImages : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    /**
     * Every URI and projection gets the same single row, holding the file name and png's length.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("evidence.png", png.size.toLong())) }
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0

    companion object {
        private val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A) + ByteArray(56)
        private val uri = Uri.parse("content://shop.besarfeh.test.images/evidence.png")

        /** Answers the photo picker [activity] just opened with the gallery's image. */
        fun pick(activity: ComponentActivity) {
            Robolectric.setupContentProvider(TestImages::class.java, "shop.besarfeh.test.images")
            // The shadow resolver serves openInputStream for this URI from the supplier, a fresh
            // stream over png on each open.
            shadowOf(activity.application.contentResolver).registerInputStreamSupplier(uri) { png.inputStream() }
            // Takes the most recent launch for result; with no launch it is null and the next line
            // throws.
            val request = shadowOf(activity).nextStartedActivityForResult
            activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK,
                Intent().setData(uri))
        }
    }
}
