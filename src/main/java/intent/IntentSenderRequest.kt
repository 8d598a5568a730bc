/*
 * Holds an IntentSender together with an optional fill-in Intent, a flag mask and flag values, and
 * moves them through a Parcel. The Parcel constructor reads the four fields in the same order that
 * writeToParcel writes them.
 */
package intent

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.navigation.ParcelableCreator

/**
 * A request to launch an [IntentSender].
 */
public class IntentSenderRequest private constructor(
    public val intentSender: IntentSender,
    public val fillInIntent: Intent?,
    public val flagsMask: Int,
    public val flagsValues: Int
) : Parcelable {

    /**
     * checkNotNull throws IllegalStateException if no IntentSender can be read, because that
     * property cannot be null. The fill-in Intent may come back null.
     */
    public constructor(parcel: Parcel) : this(
        checkNotNull(parcel.readParcelable(IntentSender::class.java.classLoader)),
        parcel.readParcelable(Intent::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt()
    )

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<IntentSenderRequest> =
            ParcelableCreator(5) as Parcelable.Creator<IntentSenderRequest>
    }
}
