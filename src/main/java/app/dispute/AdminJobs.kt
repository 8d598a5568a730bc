package app.dispute

import app.api.ErrorState
import app.api.ListResult
import app.api.MediaUploader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.Page

/**
 * The load of an admin queue from its first page: the items become the UI state and the page's
 * next cursor is kept in selectedId. A failed refresh keeps the items already shown.
 */
class LoadTask(private val viewModel: AdminReviewViewModel, private val refresh: Boolean, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val outcome = MediaUploader.runSuspendCatching { viewModel.fetchPage(null) as Page<*> }) {
            is ListResult -> {
                viewModel.selectedId = outcome.value.nextCursor
                viewModel.setUiState(ListResult(outcome.value.items))
            }
            is ErrorState -> if (!refresh || viewModel.uiState.value !is ListResult<*>) viewModel.setUiState(outcome)
            else -> {}
        }
    }
}

/** Appends the page after [loaded] (from the cursor in selectedId) to the UI state; a failure keeps what is shown. */
class LoadMoreTask(private val viewModel: AdminReviewViewModel, private val loaded: List<*>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val page = MediaUploader.runSuspendCatching { viewModel.fetchPage(viewModel.selectedId) as Page<*> }
            if (page is ListResult) {
                viewModel.selectedId = page.value.nextCursor
                viewModel.setUiState(ListResult(loaded + page.value.items))
            }
        } finally {
            viewModel.setLoadingMore(false)
        }
    }
}
