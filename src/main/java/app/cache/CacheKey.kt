/*
 * Identifies a cache slot by a string plus a string-to-string map; data-class equality and hashing
 * cover both, which lets it key the map in CacheBuffer. It is Parcelable: `writeToParcel` writes
 * the key, the pair count and then alternating names and values, and CREATOR reads them back in
 * that same order.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable

data class CacheKey(
    val key: String,
    val extras: Map<String, String>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(extras.size)
        for ((key, value) in extras) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun toString(): String = "Key(key=$key, extras=$extras)"

    companion object {
        @Deprecated("Used by the Parcelable framework")
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = object : Parcelable.Creator<CacheKey> {
            override fun createFromParcel(parcel: Parcel): CacheKey {
                // A null string in the parcel makes requireNotNull throw IllegalArgumentException,
                // so a malformed parcel fails instead of giving a partial key.
                val key = requireNotNull(parcel.readString())
                val n = parcel.readInt()
                val extras = mutableMapOf<String, String>()
                repeat(n) {
                    extras[requireNotNull(parcel.readString())] =
                        requireNotNull(parcel.readString())
                }
                return CacheKey(key, extras)
            }

            override fun newArray(size: Int): Array<CacheKey?> = arrayOfNulls(size)
        }
    }
}
