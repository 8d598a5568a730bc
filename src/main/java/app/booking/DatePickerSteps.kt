package app.booking

import androidx.compose.runtime.MutableIntState

/**
 * A date picker row's up or down button on one part of the date, by [kind]: 0 and 3 step the
 * year up and down, 4 and 5 the month (1-12, wrapping), 6 and 7 the hour (0-23, wrapping), 1 and 2
 * the minute by five (wrapping).
 */
class ScreenRowLambda(private val state: MutableIntState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val v = state.intValue
        state.intValue = when (kind) {
            0 -> v + 1
            3 -> v - 1
            4 -> v % 12 + 1
            5 -> (v + 10) % 12 + 1
            6 -> (v + 1) % 24
            7 -> (v + 23) % 24
            1 -> (v / 5 * 5 + 5) % 60
            else -> (v / 5 * 5 + 55) % 60
        }
    }
}

/** The day row's buttons: kind 0 steps the day up and 1 down, wrapping within 1..[days] of the month. */
class ScreenSectionLambda(private val days: Int, private val state: MutableIntState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val v = state.intValue.coerceIn(1, days)
        state.intValue = if (kind == 0) v % days + 1 else (v + days - 2) % days + 1
    }
}
