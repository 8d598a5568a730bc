package app.math

import androidx.compose.ui.unit.fontscaling.MathUtils
import kotlin.math.abs
import kotlin.math.sign

/** Piecewise-linear lookup between two paired tables, as the font-scale converter uses it. */
object Interpolator {

    /**
     * Finds [value] in [sourceValues] and returns the matching point of [targetValues],
     * interpolating between neighbours. Below the first entry it interpolates from 0; past the
     * last it scales by the last pair's ratio. The sign of [value] is kept.
     */
    fun interpolate(value: Float, targetValues: FloatArray, sourceValues: FloatArray): Float {
        val positive = abs(value)
        val sign = sign(value)
        val index = sourceValues.binarySearch(positive)
        if (index >= 0) return sign * targetValues[index]
        val lower = -(index + 1) - 1
        val startX: Float
        val endX: Float
        val startY: Float
        val endY: Float
        if (lower >= sourceValues.size - 1) {
            startX = sourceValues[sourceValues.size - 1]
            startY = targetValues[sourceValues.size - 1]
            if (startX == 0f) return 0f
            return value * (startY / startX)
        } else if (lower == -1) {
            startX = 0f
            startY = 0f
            endX = sourceValues[0]
            endY = targetValues[0]
        } else {
            startX = sourceValues[lower]
            endX = sourceValues[lower + 1]
            startY = targetValues[lower]
            endY = targetValues[lower + 1]
        }
        return sign * MathUtils.constrainedMap(startY, endY, startX, endX, positive)
    }
}
