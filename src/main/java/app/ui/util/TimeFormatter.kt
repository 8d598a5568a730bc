package app.ui.util

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.icu.util.ULocale
import java.time.Instant
import java.time.ZoneId
import java.util.Date

/**
 * Shows server timestamps (ISO-8601 instants) in the Persian calendar and Tehran time, with Persian
 * digits, the way the date picker writes them: "۱۲ مرداد ۱۴۰۳، ۲۱:۰۰".
 */
object TimeFormatter {
    /** Tehran, the zone every date is shown and picked in. */
    @JvmField
    val zone: ZoneId = ZoneId.of("Asia/Tehran")

    private val locale = ULocale("fa_IR@calendar=persian")

    /** Date and time. */
    @JvmStatic
    fun format(iso: String?): String = formatWith(iso, "d MMMM y، HH:mm")

    /** Date only. */
    @JvmStatic
    fun formatDate(iso: String?): String = formatWith(iso, "d MMMM y")

    /** Date and time of a scheduled live, marked as Tehran time. */
    @JvmStatic
    fun formatScheduledTime(iso: String?): String {
        val text = format(iso)
        return if (text == "—") text else "$text به وقت تهران"
    }

    /** A missing time shows a dash; text that is not an instant is shown as it is. */
    private fun formatWith(iso: String?, pattern: String): String {
        if (iso.isNullOrBlank()) return "—"
        val millis = runCatching { Instant.parse(iso).toEpochMilli() }.getOrNull() ?: return iso
        val formatter = SimpleDateFormat(pattern, locale)
        formatter.timeZone = TimeZone.getTimeZone(zone.id)
        return toPersianDigits(formatter.format(Date(millis)))
    }
}
