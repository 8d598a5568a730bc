/*
 * Fetches a conversation page for the view model's role and query, stores its cursor, sets
 * hasMore, and merges new items after the existing ones; failures go to the snackbar, and loading
 * is cleared in every case.
 */
package app.messaging

import app.api.ApiClientProvider
import app.api.ListResult
import app.api.toUserMessage
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.ConversationSummary
import java.util.concurrent.CancellationException

suspend fun ConversationsViewModel.conversationPageLoader(query: String?, existing: List<ConversationSummary>) {
    try {
        val page = ApiClientProvider.get().conversations(role.name, query)
        cursor = page.nextCursor
        hasMore.value = page.nextCursor != null
        // Items already shown are skipped; the new page is appended after them.
        val known = existing.map { it.id }.toSet()
        pages.value = ListResult(existing + page.items.filter { it.id !in known })
    } catch (cause: CancellationException) {
        // Cancellation is rethrown so the coroutine stops, rather than being shown as an error.
        throw cause
    } catch (cause: Throwable) {
        SnackbarQueue.showError(cause.toUserMessage())
    } finally {
        setLoading(false)
    }
}
