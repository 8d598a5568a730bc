/*
 * Builds an asynchronous main-thread Handler at load time and wraps it in a coroutine
 * HandlerContext, leaving null if any step throws. On API 28 and later it reflectively calls
 * Handler.createAsync, and on older versions it tries the hidden three-argument constructor with
 * async set to true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

private val mainHandler = runCatching {
    HandlerContext(createMainHandler(Looper.getMainLooper()))
}.getOrNull()

const val NONE = 0

@Volatile
private var choreographer: Choreographer? = null

fun createMainHandler(looper: Looper): Handler {
    return if (Build.VERSION.SDK_INT >= 28) {
        Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(null, looper) as Handler
    } else {
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Without the hidden constructor, a plain synchronous Handler on the same looper is
            // returned.
            return Handler(looper)
        }
        constructor.newInstance(looper, null, true)
    }
}
