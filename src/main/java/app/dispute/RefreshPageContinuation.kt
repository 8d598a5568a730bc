/*
 * Reloads the first page and, on success, stores the next cursor, marks whether more pages remain
 * and replaces the list with the new items. On failure it shows the error state, unless the detail
 * flag keeps a loaded list.
 */
package app.dispute

import app.api.ErrorState
import app.api.ListResult
import shop.besarfeh.core.network.model.Page
import app.api.MediaUploader.runSuspendCatching

/** Reloads the first page; a failure keeps already loaded content when [detail] is set. */
internal suspend fun refreshPageContinuation(adminReviewViewModel: AdminReviewViewModel, detail: Boolean) {
    val result = runSuspendCatching { fetchPageContinuation(adminReviewViewModel) }
    if (result is ListResult) {
        val page = result.value as Page<*>
        adminReviewViewModel.selectedId = page.nextCursor
        adminReviewViewModel.refreshing.value = page.nextCursor != null
        adminReviewViewModel.setUiState(ListResult(page.items))
    } else if (!detail || adminReviewViewModel.getUiState() !is ListResult) {
        adminReviewViewModel.setUiState(result as ErrorState)
    }
}
