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

/** A load the holder runs: returns the value or throws. */
typealias DataSource<T> = suspend () -> T

/**
 * Starts in LoadingState; only refresh, onSuccess, setState and mapSuccess replace it.
 */
class AsyncStateHolder(
    val scope: CoroutineScope,
    val dataSource: DataSource<Any?>
) {

    var job: Job? = null
    private val state: MutableState<ValueProvider<Any?>> = mutableStateOf(LoadingState, structuralEqualityPolicy())

    fun getData(): Any? {
        return getState().get()
    }

    fun getError(): Throwable? {
        val current = getState()
        // Returns null for every state other than ErrorState, including LoadingState and
        // ListResult.
        val errorState: ErrorState? = if (current is ErrorState) current else null
        return errorState?.error
    }

    fun getState(): ValueProvider<Any?> {
        return state.value
    }

    fun refresh(isSwipeRefresh: Boolean) {
        job?.cancel(null)
        // A swipe refresh keeps the current state on screen instead of dropping back to
        // LoadingState.
        if (!isSwipeRefresh) {
            setState(LoadingState)
        }
        // The new launch overwrites job, so only the latest one is reached by d(null) in refresh
        // or onSuccess.
        job = scope.launch { runResultCatching(isSwipeRefresh) }
    }

    fun onSuccess(data: Any?) {
        job?.cancel(null)
        // Replaces any state, including ErrorState, with the loaded value.
        setState(ListResult(data))
    }

    fun setState(newState: ValueProvider<Any?>) {
        state.value = newState
    }

    // Applies the transform only while the current state holds a loaded value.
    fun mapSuccess(transform: (Any?) -> Any?) {
        val current = getState()
        val success: ListResult<Any?>? = if (current is ListResult) current else null
        if (success != null) {
            setState(ListResult(transform(success.value)))
        }
    }
}
