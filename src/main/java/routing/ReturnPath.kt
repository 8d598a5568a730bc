package routing

import android.net.Uri

/** The return route carried by a top-up link, URL-decoded; null when absent or blank. */
fun decodeReturnPath(returnPath: String?): String? = returnPath?.takeIf { it.isNotBlank() }?.let { Uri.decode(it) }
