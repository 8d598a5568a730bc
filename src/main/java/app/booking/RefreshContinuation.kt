/*
 * Reloads from the first page using a null token and replaces the items, the token and the extra
 * data. A failure other than cancellation is stored in errorState, and the old items stay.
 */
package app.booking

import java.util.concurrent.CancellationException

internal suspend fun refresh(state: PagingState) {
    state.isRefreshingState.value = true
    state.errorState.value = null

    try {
        val loadResult = state.fetchPage(null)
        state.itemsState.value = loadResult.items
        val length = loadResult.next
        state.nextTokenState.value = length
        val value = loadResult.extra
        state.extraState.value = value

    } catch (ex: CancellationException) {
        throw ex

    } catch (ex: Throwable) {
        state.errorState.value = ex
    } finally {
        state.isRefreshingState.value = false
    }
}
