package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * Runs [content] through [composer]: how a plain function, called with a composer the way compiled
 * code calls a composable, shows a screen. The caller's [changed] flags describe its own arguments,
 * not what [content] captures, so [content] is run with none (it never skips on them).
 */
@Suppress("UNUSED_PARAMETER")
fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * Composes [content], a compiled content lambda of [scope] (receiver, composer, changed flags), in
 * its own restart group, the way compiled code hands such a lambda to a layout.
 */
@Composable
fun runContent(scope: Any?, content: Any) {
    rememberComposableLambda(0, true, content).invoke(scope, currentComposer, 0)
}
