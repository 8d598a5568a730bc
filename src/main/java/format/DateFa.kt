package format

import app.ui.util.TimeFormatter
import app.ui.util.toPersianDigits
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The date of an ISO time on the Persian calendar. */
fun ToDateFa(iso: String?): String = TimeFormatter.formatDate(iso)

/** The date and time of an ISO time. */
fun ToDateTimeFa(iso: String?): String = TimeFormatter.format(iso)

/** The clock time (HH:mm, Tehran) of an ISO time, in Persian digits; empty when it can't be read. */
fun ToTimeFa(iso: String?): String =
    runCatching { toPersianDigits(DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.of("Asia/Tehran")).format(Instant.parse(iso))) }.getOrDefault("")
