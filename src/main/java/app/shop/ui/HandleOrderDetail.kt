/*
 * Runs a suspend call that yields an OrderDetail and hands the result first to the holder and then
 * to onSuccess. Any failure except cancellation goes to onFailure, and the busy flag is cleared in
 * finally on every path.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.OrderDetail

private class HandleOrderDetail(
    private val action: suspend () -> OrderDetail,
    private val detailSink: AsyncStateHolder<OrderDetail>,
    private val onSuccess: (OrderDetail) -> Unit,
    private val onFailure: (Throwable) -> Unit,
    private val busyState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val detail = action()
            // The holder is updated before onSuccess runs, so the callback can rely on it already
            // holding the new detail.
            detailSink.onSuccess(detail)
            onSuccess(detail)
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown without calling onFailure, but finally still clears busy.
            throw cancellation
        } catch (error: Throwable) {
            onFailure(error)
        } finally {
            busyState.value = false
        }
    }
}
