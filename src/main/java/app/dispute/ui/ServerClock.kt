package app.dispute.ui

/** Server time minus local time in ms, from the latest server timestamp seen. */
@Volatile
var lastRefreshMillis: Long = 0L
