/*
 * Wraps a ComposableLambda as a three-argument function of scope, composer and change flags so it
 * can serve as scoped slot content, with kind choosing how content is called. Kind 0 reads the
 * BoxWithConstraints constraints and passes content a Boolean wide flag plus the composer. Every
 * other kind only casts the scope and calls content with the composer and 0. Each branch returns
 * Unit, and calls skipToGroupEnd instead of content when the flag test passes and
 * composer.skipping is true.
 */
package app.dispute

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class LayoutSlotContent(
    val content: ComposableLambda,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                val constraintsScope = arg1 as BoxWithConstraintsScope
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // If bits 0x6 are clear, 4 is added when composer.changed(constraintsScope) is
                // true and 2 otherwise; e.g. changed 16 with an unchanged scope gives dirty 18,
                // which skips while composer.skipping is true.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(constraintsScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val constraints = constraintsScope.constraints
                    val maxWidth: Float
                    if (constraints.hasBoundedWidth) {
                        val width = constraints.maxWidth
                        maxWidth = constraintsScope.maxWidth.value
                    } else {
                        // Unbounded width becomes positive infinity, so the breakpoint test picks
                        // wide for any finite breakpoint.
                        maxWidth = Float.POSITIVE_INFINITY
                    }
                    // Wide layout once the available width reaches the breakpoint.
                    val wide = java.lang.Float.compare(maxWidth, AdaptiveLayout.wideBreakpoint) >= 0
                    content.invoke(wide, composer, 0)
                }
                return Unit
            }
            1 -> {
                arg1 as LazyItemScope
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // No scope bits are computed here; only flags with bit 0x10 set and bit 0x1 clear,
                // such as 16, allow the skip.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
                return Unit
            }
            2 -> {
                arg1 as RowScope
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
                return Unit
            }
            else -> {
                arg1 as RowScope
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
                return Unit
            }
        }
    }
}
