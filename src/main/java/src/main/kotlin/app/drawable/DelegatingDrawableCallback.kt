/*
 * Routes a drawable's invalidate and schedule callbacks by a mode fixed at construction. Each mode
 * casts target to a different type, so mode and target must agree or the cast throws. Mode 1 turns
 * each invalidation into writes on an image load state and posts scheduled frames on the main
 * handler. Other modes ignore invalidation.
 */
package app.drawable

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import app.imagecache.ImageLoadState
import app.ui.util.MainHandler

/**
 * Drawable.Callback whose behaviour is chosen by [mode]:
 * - 0: forwards to a [CallbackDrawable]
 * - 1: updates an [ImageLoadState] and schedules on the main handler
 * - otherwise: forwards scheduling to an optional upstream callback
 */
class DelegatingDrawableCallback(
    @JvmField var target: Any? = null,
    @JvmField val mode: Int = 2
) : Drawable.Callback {

    override fun invalidateDrawable(drawable: Drawable) {
        when (mode) {
            0 -> (target as CallbackDrawable).invalidateSelf()
            1 -> {
                val cw = target as ImageLoadState
                // Incremented on every invalidation, so a change is recorded even when the size
                // below stays equal.
                cw.counter.value++
                val bd = cw.drawable
                // A negative intrinsic dimension means none is known: -1 by 40 gives
                // Size.Unspecified, while 40 by 30 gives Size(40f, 30f).
                val size = if (bd.intrinsicWidth >= 0 && bd.intrinsicHeight >= 0)
                    Size(bd.intrinsicWidth.toFloat(), bd.intrinsicHeight.toFloat())
                else Size.Unspecified
                cw.size.value = size
            }
        }
    }

    override fun scheduleDrawable(drawable: Drawable, what: Runnable, `when`: Long) {
        when (mode) {
            0 -> (target as CallbackDrawable).scheduleSelf(what, `when`)
            // The handler comes lazily from MainHandler, and postAtTime receives the time the
            // drawable passed unchanged.
            1 -> { val handler by MainHandler.lazyHandler; handler.postAtTime(what, `when`) }
            else -> { val cb = target as Drawable.Callback?; if (cb != null) cb.scheduleDrawable(drawable, what, `when`) }
        }
    }

    override fun unscheduleDrawable(drawable: Drawable, what: Runnable) {
        when (mode) {
            0 -> (target as CallbackDrawable).unscheduleSelf(what)
            1 -> { val handler by MainHandler.lazyHandler; handler.removeCallbacks(what) }
            else -> { val cb = target as Drawable.Callback?; if (cb != null) cb.unscheduleDrawable(drawable, what) }
        }
    }
}
