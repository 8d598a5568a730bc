/*
 * Holds a paged list in Compose states and starts loads in its AppScope. refresh() reloads from
 * scratch, and loadNextPage() appends a page using the stored token. A null token means there is
 * no further page.
 */
package app.booking

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagingState(
    val scope: CoroutineScope,
    val fetchPage: suspend (String?) -> PageResult,
) {
    val errorState: MutableState<Throwable?> = mutableStateOf(null)
    val items: List<Any?> get() = itemsState.value!!
    val isRefreshing: Boolean get() = isRefreshingState.value!!
    val isLoadingMore: Boolean get() = isLoadingMoreState.value!!
    val hasNextPage: Boolean get() = nextTokenState.value != null
    val error: Throwable? get() = errorState.value

    val itemsState: MutableState<List<Any?>> = mutableStateOf(emptyList())
    /**
     * Starts true so the list reads as refreshing before the first refresh() completes.
     */
    val isRefreshingState: MutableState<Boolean> = mutableStateOf(true)
    val isLoadingMoreState: MutableState<Boolean> = mutableStateOf(false)
    val nextTokenState: MutableState<String?> = mutableStateOf(null)
    val extraState: MutableState<Any?> = mutableStateOf(null)

    fun refresh() {
        scope.launch {
            refresh(this@PagingState)
        }
    }

    fun loadNextPage() {
        // Does nothing when there is no next page or a load is already running.
        val nextToken = nextTokenState.value ?: return
        if (isLoadingMore) return
        scope.launch {
            loadNextPage(this@PagingState, nextToken)
        }
    }
}
