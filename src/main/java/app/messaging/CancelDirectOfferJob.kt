/*
 * Cancels a direct offer on the server, stores the returned offer in the view model and reports
 * success or failure through the snackbar queue.
 */
package app.messaging

import java.util.concurrent.CancellationException

import app.api.ApiClientProvider
import app.api.toUserMessage
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.DirectOffer

internal suspend fun cancelDirectOfferJob(
  viewModel: DmViewModel,
  offer: DirectOffer,
  onFinished: () -> Unit
) {
  try {
    val updated: DirectOffer = ApiClientProvider.get().cancelDirectOffer(offer.id)
    viewModel.updateMessageOffer(updated)
    SnackbarQueue.showSuccess("\u0644\u06cc\u0646\u06a9 \u067e\u0631\u062f\u0627\u062e\u062a \u0644\u063a\u0648 \u0634\u062f \u0648 \u0645\u0648\u062c\u0648\u062f\u06cc \u0622\u0632\u0627\u062f \u0634\u062f.")
  } catch (cause: Throwable) {
    // Coroutine cancellation is rethrown so the job stops rather than showing an error.
    if (cause is CancellationException) {
      throw cause
    }

    SnackbarQueue.showError(cause.toUserMessage())
  } finally {
    // This runs on success, failure and cancellation, so the pending offer is cleared and the
    // caller notified in every case.
    viewModel.pendingOffer.value = null
    onFinished.invoke()
  }
}
