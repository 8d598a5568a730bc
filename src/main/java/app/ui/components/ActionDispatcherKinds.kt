package app.ui.components

// Kinds 5 and 12 of ActionDispatcher.invoke, moved out of ActionDispatcher.kt (held out): they copy
// kotlinx internals (HandlerContext's private handler, MutexImpl's owner and unlock), whose work the
// library's own dispatcher and mutex do.
@Suppress("UNCHECKED_CAST")
private fun ActionDispatcher.kinds(ctx: Any?): Any? {
        when (kind) {
            5 -> {
                (target as Y2.d_2).e.removeCallbacks(payload as Runnable)
                return Unit
            }
            12 -> {
                val r = (payload as f3.b_2).e
                (target as f3.c_2).e(r)
                return Unit
            }
        }
        return Unit
}
