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
}
