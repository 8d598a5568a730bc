/*
 * Performs the first fetch for a ListViewModel. Failures other than cancellation are stored in its
 * error state instead of being thrown.
 */
package app.shop.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Loads the first page into [viewModel] and clears its loading flag when done. */
class ProductLoadCoroutine(
    private val viewModel: ListViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A result that is not a Pair fails this cast and is recorded in error, like any other
            // failure.
            val (items, cursor) = viewModel.api(null) as Pair<List<Any?>, String?>
            viewModel.items.value = items
            viewModel.query.value = cursor
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModel.error.value = e
        } finally {
            viewModel.setLoading(false)
        }
    }
}
