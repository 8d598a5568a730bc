package app.time

import app.ui.util.toPersianDigits
import java.time.Instant

/** The time left until the ISO instant [deadline] in days and hours ("۲ روز و ۳ ساعت مانده"), or that it has passed. */
fun formatRemaining(deadline: String): String {
    val until = runCatching { Instant.parse(deadline).toEpochMilli() }.getOrNull() ?: return ""
    val hours = Math.floorDiv(until - System.currentTimeMillis(), 3_600_000L)
    if (hours < 0) return "\u0645\u0647\u0644\u062a \u06af\u0630\u0634\u062a\u0647"
    val text = if (hours >= 24) "${hours / 24} \u0631\u0648\u0632 \u0648 ${hours % 24} \u0633\u0627\u0639\u062a" else "$hours \u0633\u0627\u0639\u062a"
    return toPersianDigits(text) + " \u0645\u0627\u0646\u062f\u0647"
}
