package app.dispute

/**
 * Passes content into a slot chosen by kind. Kinds 1, 2 and any other value differ only in the
 * type arg1 must have, and a wrong type throws ClassCastException.
 */
class LayoutSlotContent(
    val content: a0.a_2,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                val constraintsScope = arg1 as A.v_2
                val composer = arg2 as S.q_2
                val changed = (arg3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(constraintsScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    val constraints = constraintsScope.b
                    val maxWidth: Float
                    // When this check fails, the width is taken as positive infinity. Infinity
                    // always compares at or above the breakpoint, so the wide layout is used.
                    if (X0.a_2.d(constraints)) {
                        val width = X0.a_2.h(constraints)
                        maxWidth = constraintsScope.a.h0(width)
                    } else {
                        maxWidth = Float.POSITIVE_INFINITY
                    }
                    // Wide layout once the available width reaches the breakpoint.
                    val wide = java.lang.Float.compare(maxWidth, AdaptiveLayout.wideBreakpoint) >= 0
                    content.invoke(wide, composer, 0)
                }
                return Unit
            }
            1 -> {
                arg1 as B.d_2
                val composer = arg2 as S.q_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    content.invoke(composer, 0)
                }
                return Unit
            }
            2 -> {
                arg1 as A.W_2
                val composer = arg2 as S.q_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    content.invoke(composer, 0)
                }
                return Unit
            }
            else -> {
                arg1 as A.W_2
                val composer = arg2 as S.q_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    content.invoke(composer, 0)
                }
                return Unit
            }
        }
    }
}
