/*
 * Fetches the page for a token, appends its items to the PagingState list and stores the next
 * token, with isLoadingMoreState set while this runs.
 */
package app.booking

import app.ui.components.SnackbarQueue
import java.util.concurrent.CancellationException
import app.api.toUserMessage

internal suspend fun loadNextPage(state: PagingState, query: String) {
    state.isLoadingMoreState.value = true

    try {
        val loadResult = state.fetchPage(query)
        val updatedItems = state.items + loadResult.items
        state.itemsState.value = updatedItems
        val length = loadResult.next
        state.nextTokenState.value = length

    } catch (ex: CancellationException) {
        throw ex

    } catch (ex: Throwable) {
        val queue = SnackbarQueue.queue
        val errorText = ex.toUserMessage()
        SnackbarQueue.showError(errorText)
    } finally {
        state.isLoadingMoreState.value = false
    }
}
