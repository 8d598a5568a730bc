package app.navigation

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import intent.ActivityResult
import intent.IntentSenderRequest

/**
 * Parcelable.Creator of the activity-result types: kind 4 reads an [ActivityResult] in the order
 * its writeToParcel writes it, any other kind an [IntentSenderRequest].
 */
class ParcelableCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        4 -> {
            val resultCode = parcel.readInt()
            val data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
            ActivityResult(data, resultCode)
        }
        else -> IntentSenderRequest(parcel)
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        4 -> arrayOfNulls<ActivityResult>(size)
        else -> arrayOfNulls<IntentSenderRequest>(size)
    } as Array<Any?>
}
