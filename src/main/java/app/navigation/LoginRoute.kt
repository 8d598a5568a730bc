package app.navigation

import android.net.Uri

/** The sign-in route that comes back to [next] afterwards. */
fun loginRoute(next: String?): String = if (next == null) "login" else "login?next=" + Uri.encode(next)
