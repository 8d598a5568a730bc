/*
 * Fetches the page for a token, appends its items to the PagingState list and stores the next
 * token, with isLoadingMoreState set while this runs.
 */
package app.booking

import app.api.errorMessage
import app.ui.components.SnackbarQueue
import java.util.concurrent.CancellationException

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
        val errorText = errorMessage(ex)
        SnackbarQueue.showError(errorText)
    }

    state.isLoadingMoreState.value = false
}
