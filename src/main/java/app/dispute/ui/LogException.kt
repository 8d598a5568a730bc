package app.dispute.ui

import android.util.Log

/** Writes a failure that is not shown to the user to the log. */
fun logException(t: Throwable) {
    Log.w("Besarfeh", t.message, t)
}
