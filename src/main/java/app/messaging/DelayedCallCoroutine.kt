/*
 * A suspend function object that, once launched, jumps listState to index with no animation and
 * ignores its CoroutineScope argument.
 */
package app.messaging

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class DelayedCallCoroutine(
    private val index: Int,
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(index)
    }
}
