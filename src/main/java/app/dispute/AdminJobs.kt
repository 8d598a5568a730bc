package app.dispute

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.api.MediaUploader
import shop.besarfeh.core.network.model.ApplicationStatus

/** The coroutine of [refreshPageContinuation], launched by AdminReviewViewModel.load; the completion argument is unused. */
class LoadTask(private val viewModel: AdminReviewViewModel, private val refresh: Boolean, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshPageContinuation(viewModel, refresh)
}

/** The coroutine of [loadPageContinuation], launched by AdminReviewViewModel.loadMore; the completion argument is unused. */
class LoadMoreTask(private val viewModel: AdminReviewViewModel, private val loaded: List<*>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPageContinuation(viewModel, loaded)
}

/** Loads the seller applications in [status] into the view model's UI state; the completion argument is unused. */
class ReloadState(private val viewModel: DisputeDetailViewModel, private val status: ApplicationStatus, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loader = ApplicationsLoader(status)
        viewModel.uiState.value = MediaUploader.runSuspendCatching { loader.invoke() }
    }
}
