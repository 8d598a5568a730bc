/*
 * Deletes a bank card through the API client, then refreshes the host's data and shows a success
 * snackbar. Any other failure is only logged, cancellation is rethrown, and the finally block
 * clears the loading flag and the selection in every outcome.
 */
package app.shop.ui

import app.api.ApiClientProvider

import app.ui.components.SnackbarQueue
import androidx.compose.runtime.MutableState
import app.dispute.ui.logException
import kotlin.coroutines.cancellation.CancellationException
import shop.besarfeh.core.network.model.BankCard

suspend fun deleteCard(
    card: BankCard,
    host: AsyncStateHolder<*>,
    loadingState: MutableState<Boolean>,
    selectedState: MutableState<BankCard?>
) {
    try {
        ApiClientProvider.get().deleteCard(card.id)
        // This runs only after the delete succeeds, so a failed delete leaves the host's data as
        // it was.
        host.refresh(true)
        SnackbarQueue.showSuccess("کارت حذف شد.")
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        logException(error)
    } finally {
        loadingState.value = false
        selectedState.value = null
    }
}
