package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.shop.ui.AsyncStateHolder

/**
 * The state of [load] kept across recompositions, made again when one of [keys] changes. With
 * [autoLoad] the load starts as soon as the holder is made; otherwise it waits for the first refresh.
 */
@Composable
fun <T> rememberAsync(vararg keys: Any?, autoLoad: Boolean = true, load: suspend () -> T): AsyncStateHolder<T> {
    val scope = rememberCoroutineScope()
    val holder = remember(*keys) { AsyncStateHolder(scope, load) }
    if (autoLoad) LaunchedEffect(holder) { holder.refresh(false) }
    return holder
}
