package app.messaging

import android.net.Uri

/**
 * Holds a picked image's Uri and the key that tracks it while pending.
 */
data class PendingImage(val key: String, val uri: Uri)
