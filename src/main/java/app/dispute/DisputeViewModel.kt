/*
 * Holds the state of one dispute's detail screen. Loading starts as soon as the view model is
 * created. load fetches the dispute into detailState and, only after its first success, launches
 * loading of the related order. decide and sendMessage refuse to run twice at once by checking and
 * setting isDeciding and isSending. The sending flag is cleared in deliverMessage's finally block.
 */
package app.dispute

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClientProvider
import app.api.ErrorState
import app.api.ListResult
import app.api.LoadingState
import app.api.ValueProvider
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.AdminDecisionBody
import shop.besarfeh.core.network.model.OrderDetail

class DisputeViewModel(val disputeId: String) : ViewModel() {
    val detailState: MutableState<ValueProvider<*>> = mutableStateOf(LoadingState)
    val resultState: MutableState<Unit?> = mutableStateOf(null)
    val isSending: MutableState<Boolean> = mutableStateOf(false)
    val isDeciding: MutableState<Boolean> = mutableStateOf(false)
    val requestCount: MutableIntState = mutableIntStateOf(0)

    /** The order behind the dispute, once loaded. */
    val orderState: MutableState<OrderDetail?> = mutableStateOf(null)

    /**
     * Ensures the order is loaded only once, even though load can run again, for example as a
     * silent refresh.
     */
    private var loadedOnce = false

    init {
        viewModelScope.launch { load() }
    }

    /**
     * When silent is true, the current content stays on screen instead of being replaced by the
     * loading state.
     */
    suspend fun load(silent: Boolean = false) {
        if (!silent) detailState.value = LoadingState
        try {
            val api = ApiClientProvider.client()
            val d = api.dispute(disputeId)
            detailState.value = ListResult(d)
            if (!loadedOnce) {
                loadedOnce = true
                viewModelScope.launch { LoadOrderTask(d) }
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so a cleared view model stops quietly instead of showing an
            // error.
            if (t is kotlinx.coroutines.CancellationException) throw t
            // A silent refresh keeps already loaded content on failure
            if (silent && detailState.value is ListResult<*>) return
            detailState.value = ErrorState(t)
        }
    }

    fun decide(body: AdminDecisionBody) {
        // A second decision while one is in progress is ignored.
        if (isDeciding.value) return
        isDeciding.value = true
        viewModelScope.launch { SubmitDecisionTask(body) }
    }

    fun sendMessage(body: String, attachmentKeys: List<String>, done: (Boolean) -> Unit) {
        // A send while another is in progress is ignored, and its done callback is never called.
        if (isSending.value) return
        isSending.value = true
        viewModelScope.launch { deliverMessage(body, attachmentKeys, done) }
    }

    fun setDeciding(value: Boolean) {
        isDeciding.value = value
    }

    fun setDetailState(value: ValueProvider<*>) {
        detailState.value = value
    }

    fun setSending(value: Boolean) {
        isSending.value = value
    }
}
