/*
 * Loads items for a room through ListViewModel.api, appends them to the current list and stores
 * the returned string in query. Failures are shown through SnackbarQueue as user messages.
 */
package app.shop.ui

import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.api.toUserMessage

/** Fetches items for [roomId], appends them to the list and stores the returned query. */
class RoomListLoader(
    private val viewModel: ListViewModel,
    private val roomId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = viewModel.api(roomId) as Pair<List<Any?>, String?>
            val list = viewModel.getItems() + result.first
            viewModel.items.value = list

            viewModel.query.value = result.second
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            SnackbarQueue.show(e.toUserMessage())
        } finally {
            // Refreshing is cleared after success, failure and cancellation alike.
            viewModel.setRefreshing(false)
        }
    }
}
