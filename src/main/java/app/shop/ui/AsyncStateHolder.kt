/*
 * Keeps an asynchronous load's outcome in Compose state, starting at LoadingState. refresh cancels
 * the running job, shows LoadingState unless the refresh came from a swipe, then launches a new
 * job in scope; onSuccess cancels that job and stores a ListResult itself. data, error and
 * mapSuccess all read this one state, so a loaded value can be rewritten in place while loading
 * and error states are left as they are.
 */
package app.shop.ui

import app.api.ErrorState
import app.api.ListResult
import app.api.LoadingState
import app.api.ValueProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AsyncStateHolder<T>(
    val scope: CoroutineScope,
    val dataSource: suspend () -> T
) {

    var job: Job? = null
    /**
     * Structural equality means that assigning a state equal to the current one does not notify
     * readers.
     */
    private val _state: MutableState<ValueProvider<T>> = mutableStateOf(LoadingState, structuralEqualityPolicy())

    val data: T? get() {
        return state.get()
    }

    val error: Throwable? get() {
        val current = state
        val errorState: ErrorState? = if (current is ErrorState) current else null
        return errorState?.error
    }

    val state: ValueProvider<T> get() {
        return _state.value
    }

    fun refresh(isSwipeRefresh: Boolean) {
        job?.cancel()
        if (!isSwipeRefresh) {
            setState(LoadingState)
        }
        job = scope.launch { runResultCatching(isSwipeRefresh) }
    }

    fun onSuccess(data: T) {
        job?.cancel()
        setState(ListResult(data))
    }

    fun setState(newState: ValueProvider<T>) {
        _state.value = newState
    }

    // Applies the transform only while the current state holds a loaded value.
    fun mapSuccess(transform: (T) -> T) {
        val current = state
        val success: ListResult<T>? = if (current is ListResult) current else null
        if (success != null) {
            setState(ListResult(transform(success.value)))
        }
    }
}
