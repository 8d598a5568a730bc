package app.dispute

import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CancellationException
import app.api.ListResult
import shop.besarfeh.core.network.model.Page
import app.api.toUserMessage

/** Loads the next page after the current cursor and appends it to [page]. */
internal suspend fun loadPageContinuation(adminReviewViewModel: AdminReviewViewModel, page: List<Any?>) {
    try {
        // selectedId serves as the paging cursor here, not as a selection.
        val cursor = adminReviewViewModel.selectedId
        val result = adminReviewViewModel.fetchPage(cursor) as Page<*>
        // A null nextCursor marks the last page.
        adminReviewViewModel.selectedId = result.nextCursor
        // refreshing stays true only while another page remains.
        adminReviewViewModel.refreshing.value = result.nextCursor != null
        // New items are appended after the items already shown, never replacing them.
        adminReviewViewModel.setUiState(ListResult(page + result.items))
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled load is never shown to the user as an error
        // message.
        throw e
    } catch (e: Throwable) {
        SnackbarQueue.show(e.toUserMessage())
    } finally {
        // The submitting flag is cleared on success, on failure and on cancellation.
        adminReviewViewModel.setLoadingMore(false)
    }
}
