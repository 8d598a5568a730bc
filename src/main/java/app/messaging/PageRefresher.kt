package app.messaging

import app.api.ErrorState
import app.api.ListResult
import app.api.MediaUploader

suspend fun ConversationsViewModel.pageRefresher(force: Boolean) {
    when (val outcome = MediaUploader.runSuspendCatching { pageFetcher() }) {
        is ListResult -> {
            val resp = outcome.value
            // Unlike loading more, a refresh replaces the whole list and restarts paging from this
            // cursor.
            cursor = resp.nextCursor
            hasMore.value = resp.nextCursor != null
            pages.value = ListResult(resp.items)
        }
        // A forced refresh keeps an already loaded list instead of showing the error.
        else -> if (!force || pages.value !is ListResult) pages.value = outcome as ErrorState
    }
}
