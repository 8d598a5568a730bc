/*
 * Carries an activity's result code and optional Intent through a Parcel. writeToParcel writes the
 * code, then a presence flag, then the Intent only when it is present. Reading back is done by the
 * shared ParcelableCreator, which has to follow that order.
 */
package intent

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.navigation.ParcelableCreator

/** Intent and result code returned from an activity. */
public class ActivityResult(
    public val data: Intent?,
    public val resultCode: Int
) : Parcelable {

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // Without this flag a reader could not tell whether Intent data follows.
        dest.writeInt(if (data != null) 1 else 0)
        data?.writeToParcel(dest, flags)
    }

    public override fun toString(): String {
        // Known codes print by name, for example RESULT_OK, while any other value, such as 5,
        // prints as the number.
        val result = when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        }
        return "ActivityResult{resultCode=$result, data=$data}"
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<ActivityResult> =
            ParcelableCreator(4) as Parcelable.Creator<ActivityResult>
    }
}
