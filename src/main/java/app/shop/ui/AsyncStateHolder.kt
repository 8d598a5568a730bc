package app.shop.ui

import app.api.ErrorState
import app.api.ListResult
import app.api.LoadingState
import app.api.ValueProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Starts in LoadingState; only refresh, onSuccess, setState and mapSuccess replace it.
 */
class AsyncStateHolder(
    val scope: CoroutineScope,
    val dataSource: DataSource<Any?>
) {

    var job: X2.r0_2? = null
    private val state: S.h0_2<ValueProvider<Any?, Throwable>> = S.d_2.O(LoadingState, S.T_2.i)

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

    fun getState(): ValueProvider<Any?, Throwable> {
        return state.value
    }

    fun refresh(isSwipeRefresh: Boolean) {
        job?.d(null)
        // A swipe refresh keeps the current state on screen instead of dropping back to
        // LoadingState.
        if (!isSwipeRefresh) {
            setState(LoadingState)
        }
        // The new launch overwrites job, so only the latest one is reached by d(null) in refresh
        // or onSuccess.
        job = X2.z_2.w(scope, null, null, ResultCatchingCoroutine(this, isSwipeRefresh, null), 3)
    }

    fun onSuccess(data: Any?) {
        job?.d(null)
        // Replaces any state, including ErrorState, with the loaded value.
        setState(ListResult(data))
    }

    fun setState(newState: ValueProvider<Any?, Throwable>) {
        state.value = newState
    }

    // Applies the transform only while the current state holds a loaded value.
    fun mapSuccess(transform: (Any?) -> Any?) {
        val current = getState()
        val success: ListResult? = if (current is ListResult) current else null
        if (success != null) {
            setState(ListResult(transform(success.value)))
        }
    }
}
