package app.dispute

import app.api.ListResult
import app.api.toUserMessage
import app.api.ApiClientProvider
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.OrderSummary
import java.util.concurrent.CancellationException

class ConfirmDeliveryContinuation(
    private val order: OrderSummary,
    private val viewModel: DeliveryConfirmationViewModel,
    private val onDone: () -> Unit
) {
    suspend operator fun invoke() {
        try {
            ApiClientProvider.apiClient().adminConfirmDelivery(order.id)
            // The list is filtered only when data is loaded. With no data it is left as is, and
            // the queue is still reloaded.
            SnackbarQueue.showSuccess("تحویل پس از بررسی مدرک تأیید شد.")
            // Drop the confirmed order from the current list.
            (viewModel.getUiState().get() as List<OrderSummary>?)
                ?.filter { it.id != order.id }
                ?.let { viewModel.setUiState(ListResult(it)) }
            viewModel.load(true)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it ends the coroutine and is not shown as an error.
            throw e
        } catch (e: Throwable) {
            SnackbarQueue.showError(e.toUserMessage())
        } finally {
            // Busy is cleared and onDone runs on success, on error and on cancellation.
            viewModel.setConfirming(false)
            onDone()
        }
    }
}
