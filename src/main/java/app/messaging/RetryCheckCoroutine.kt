package app.messaging

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls to the top only when the first visible index is 0, 1 or 2; otherwise it leaves the
 * position alone.
 */
class RetryCheckCoroutine(
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only jump back when the list is already close to the first item
        if (listState.firstVisibleItemIndex <= 2) {
            listState.animateScrollToItem(0)
        }
    }
}
