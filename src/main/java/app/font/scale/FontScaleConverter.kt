/*
 * Converts between sp and dp through two parallel lookup tables by passing them to Interpolator,
 * with the arrays in swapped order for each direction. Equality, hashing and the text form use the
 * array contents rather than array identity.
 */
package app.font.scale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as ScaleConverter
import app.math.Interpolator

/**
 * A class holding scale information to convert between dp and sp.
 */
class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : ScaleConverter {

    /**
     * An IllegalArgumentException is thrown when the sizes differ, for example 3 and 4, or when
     * both arrays are empty.
     */
    init {
        require(
            fromSpValues.size == toDpValues.size &&
                    fromSpValues.isNotEmpty()
        ) { "Array lengths must match and be nonzero" }
    }

    /** Converts a value in sp to dp. */
    override fun convertSpToDp(sp: Float): Float {
        return Interpolator.interpolate(sp, toDpValues, fromSpValues)
    }

    /** Converts a value in dp to sp. */
    override fun convertDpToSp(dp: Float): Float {
        return Interpolator.interpolate(dp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FontScaleConverter) return false

        // contentEquals lets converters built from separate arrays with the same values compare
        // equal, in line with the content-based hashCode.
        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        // The two content hashes are combined with the usual 31 multiplier, so swapping the tables
        // usually changes the result.
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=${fromSpValues.contentToString()}, " +
                "toDpValues=${toDpValues.contentToString()}" +
                "}"
    }
}
