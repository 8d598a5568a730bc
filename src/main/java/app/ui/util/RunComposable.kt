package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * Runs [content] through [composer] with its [changed] flags: how a plain function, called with a
 * composer the way compiled code calls a composable, shows a screen.
 */
fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * Composes [content], a compiled content lambda of [scope] (receiver, composer, changed flags), in
 * its own restart group, the way compiled code hands such a lambda to a layout.
 */
@Composable
fun runContent(scope: Any?, content: Any) {
    rememberComposableLambda(0, true, content).invoke(scope, currentComposer, 0)
}
