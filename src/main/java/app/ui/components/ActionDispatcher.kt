package app.ui.components

import androidx.compose.runtime.MutableIntState
import shop.besarfeh.core.network.model.Product

// Several small callbacks in one class; [kind] selects which one runs.
@Suppress("UNCHECKED_CAST")
internal class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : (Any?) -> Any? {
    /**
     * Kinds 0 and 7 stand here (the others in ActionDispatcherKinds.kt). The types of ctx, target
     * and payload depend on kind, and a mismatch throws ClassCastException.
     */
    override fun invoke(ctx: Any?): Any? {
        when (kind) {
            0 -> {
                val counter = payload as MutableIntState
                // The counter is incremented before the callback runs, so the callback sees the
                // new value.
                counter.intValue = counter.intValue + 1
                (target as () -> Unit).invoke()
                return Unit
            }
            7 -> {
                val idx = ctx as Int
                val p = (payload as List<*>)[idx] as Product
                (target as (String) -> Unit).invoke(p.id)
                return Unit
            }
        }
        return Unit
    }
}
