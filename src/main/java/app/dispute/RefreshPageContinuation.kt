package app.dispute

import shop.besarfeh.core.network.Load
import shop.besarfeh.core.network.model.Page
import shop.besarfeh.core.network.runSuspendCatching

/** Reloads the first page; a failure keeps already loaded content when [detail] is set. */
internal suspend fun refreshPageContinuation(adminReviewViewModel: AdminReviewViewModel, detail: Boolean) {
    // Failures are wrapped as a Load value instead of being thrown.
    val result = runSuspendCatching { fetchPageContinuation(adminReviewViewModel) }
    if (result is Load.Success) {
        val page = result.data as Page
        adminReviewViewModel.selectedId = page.nextCursor
        adminReviewViewModel.loading.value = page.nextCursor != null
        adminReviewViewModel.setUiState(Load.Success(page.items))
    } else if (!detail || adminReviewViewModel.getUiState() !is Load.Success) {
        adminReviewViewModel.setUiState(result as Load.Error)
    }
}
