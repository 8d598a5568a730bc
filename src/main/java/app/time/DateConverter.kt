package app.time

import android.icu.util.Calendar
import android.icu.util.TimeZone
import android.icu.util.ULocale
import java.time.Instant
import java.time.ZoneOffset

/** Dates picked in the Persian (solar hijri) calendar, as the pickers show them. */
object DateConverter {
    /** The Persian [year], [month] (1-12) and [day] as the Gregorian (year, month 1-12, day) of the same day. */
    @JvmStatic
    fun convertDate(year: Int, month: Int, day: Int): Triple<Int, Int, Int> {
        val persian = Calendar.getInstance(TimeZone.GMT_ZONE, ULocale("fa_IR@calendar=persian"))
        persian.clear()
        persian.set(year, month - 1, day)
        val date = Instant.ofEpochMilli(persian.timeInMillis).atZone(ZoneOffset.UTC).toLocalDate()
        return Triple(date.year, date.monthValue, date.dayOfMonth)
    }

    /** [millis] as a Persian date and time in Tehran: year, month (1-12), day, hour and minute. */
    @JvmStatic
    fun persianParts(millis: Long): IntArray {
        val persian = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"), ULocale("fa_IR@calendar=persian"))
        persian.timeInMillis = millis
        return intArrayOf(
            persian.get(Calendar.YEAR), persian.get(Calendar.MONTH) + 1, persian.get(Calendar.DAY_OF_MONTH),
            persian.get(Calendar.HOUR_OF_DAY), persian.get(Calendar.MINUTE),
        )
    }

    /** The number of days of the Persian [month] (1-12) of [year]. */
    @JvmStatic
    fun monthLength(year: Int, month: Int): Int {
        val persian = Calendar.getInstance(TimeZone.GMT_ZONE, ULocale("fa_IR@calendar=persian"))
        persian.clear()
        persian.set(year, month - 1, 1)
        return persian.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
