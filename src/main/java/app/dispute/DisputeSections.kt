package app.dispute

import java.time.Instant

/** Helpers of the dispute page's sections. */
object DisputeSections {
    /** The epoch millis of an ISO instant; null when the text is not one. */
    @JvmStatic
    fun parseTimestamp(iso: String?): Long? = runCatching { Instant.parse(iso).toEpochMilli() }.getOrNull()
}
