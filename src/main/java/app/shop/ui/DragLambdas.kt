package app.shop.ui

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

/** Kind 1: a new drag starts [dragged] from 0 (DragSettleCoroutine's drag start). */
internal class DragLambdas(private val dragged: Ref.FloatRef, private val kind: Int) : (Offset) -> Unit {
    override fun invoke(start: Offset) {
        dragged.element = 0f
    }
}
