package common

import android.util.Base64

/** How tokens are written to the session preferences: Base64 text; decode gives null for bad input. */
object TokenCodec {
    fun encode(token: String): String = Base64.encodeToString(token.toByteArray(), Base64.NO_WRAP)

    fun decode(stored: String): String? =
        runCatching { String(Base64.decode(stored, Base64.NO_WRAP)) }.getOrNull()
}
