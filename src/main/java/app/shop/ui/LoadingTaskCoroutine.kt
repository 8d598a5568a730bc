package app.shop.ui

import androidx.compose.runtime.MutableState
import app.booking.PagingState
import app.booking.refresh
import kotlinx.coroutines.CoroutineScope

/** Reloads [repository]'s list from scratch, then lowers [loading], which the caller raised before the start. */
class LoadingTaskCoroutine(
    private val repository: PagingState,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            refresh(repository)
        } finally {
            loading.value = false
        }
    }
}
