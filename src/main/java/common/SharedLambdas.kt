package common

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import shop.besarfeh.core.network.model.LiveComment
import shop.besarfeh.core.network.model.RoomSnapshot

/**
 * Small callbacks over one captured value, chosen by [kind]: 17 adds a live comment to a loaded
 * room snapshot (app.shop.ui.ActionDispatcher mode 1), 20 adds each horizontal drag step to a
 * shared offset (app.shop.ui.DragSettleCoroutine).
 */
class SharedLambdas(private val captured: Any, private val kind: Int) :
    (Any?) -> Any?, (PointerInputChange, Float) -> Any? {

    // Kind 17: the comment goes after the others, unless one with its id is listed already.
    override fun invoke(value: Any?): Any? {
        val comment = captured as LiveComment
        val room = value as RoomSnapshot
        return if (room.comments.any { it.id == comment.id }) room else room.copy(comments = room.comments + comment)
    }

    // Kind 20.
    override fun invoke(change: PointerInputChange, dragAmount: Float): Any? {
        (captured as Ref.FloatRef).element += dragAmount
        return Unit
    }
}
