package app.dispute.ui

import java.time.Instant

/** Seconds from now (server clock) until the ISO-8601 instant [iso]; negative once it has passed, 0.0 if it does not parse. */
fun secondsUntil(iso: String): Double {
    val endMillis = runCatching { Instant.parse(iso).toEpochMilli() }.getOrNull() ?: return 0.0
    return (endMillis - (System.currentTimeMillis() + lastRefreshMillis)) / 1000.0
}
