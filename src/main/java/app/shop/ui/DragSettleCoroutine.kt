package app.shop.ui

import common.SharedLambdas
import kotlin.jvm.internal.Ref
import w0.C_2

internal class DragSettleCoroutine(
    private val hasRating: Boolean,
    private val onSettled: (Boolean) -> Unit,
) {
    suspend operator fun invoke(scope: C_2) {
        // One FloatRef is shared by all three handlers, so settleHandler checks the same offset
        // the others update.
        val dragged = Ref.FloatRef()
        val dragHandler = SharedLambdas(dragged, 20)
        val settleHandler = ThresholdCallback(dragged = dragged, hasRating = hasRating, onSettled = onSettled)
        val resetHandler = DragLambdas(dragged, 1)
        b1.e_2.r(
            scope,
            x.F_2(dragHandler, resetHandler, settleHandler, x.B_2.f, null),
        )
    }
}
