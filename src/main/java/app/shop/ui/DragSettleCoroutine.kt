/*
 * Detects horizontal drags in a pointer input scope and reports through onSettled when a drag ends
 * past the threshold. One FloatRef is shared by the start, drag and end handlers and carries the
 * drag value that the end handler checks.
 */
package app.shop.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import common.SharedLambdas
import kotlin.jvm.internal.Ref

internal class DragSettleCoroutine(
    private val hasRating: Boolean,
    private val onSettled: (Boolean) -> Unit,
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        // A new FloatRef is made on each call, so separate detections never share drag state.
        val dragged = Ref.FloatRef()
        val dragHandler = SharedLambdas(dragged, 20)
        val settleHandler = ThresholdCallback(dragged = dragged, hasRating = hasRating, onSettled = onSettled)
        val resetHandler = DragLambdas(dragged, 1)
        scope.detectHorizontalDragGestures(
            onDragStart = resetHandler, onDragEnd = settleHandler, onHorizontalDrag = { change, amount -> dragHandler(change, amount) },
        )
    }
}
