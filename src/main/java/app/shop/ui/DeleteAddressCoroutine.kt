/*
 * Deletes one address on the server, then shows a success message and refreshes through handler as
 * a swipe refresh. Any failure other than cancellation is shown as an error instead.
 */
package app.shop.ui

import app.api.ApiClientProvider

import java.util.concurrent.CancellationException

import shop.besarfeh.core.network.model.Address
import app.ui.components.SnackbarQueue
import app.dispute.ui.showError

suspend fun deleteAddressCoroutine(
    address: Address,
    handler: AsyncStateHolder<*>,
    loadingState: androidx.compose.runtime.MutableState<Boolean>,
    errorState: androidx.compose.runtime.MutableState<Address?>
) {
    try {
        ApiClientProvider.apiClient().deleteAddress(address.id)
        SnackbarQueue.showSuccess("آدرس حذف شد.")
        handler.refresh(isSwipeRefresh = true)
    } catch (e: CancellationException) {
        throw e
    } catch (throwable: Throwable) {
        showError(throwable)
    } finally {
        loadingState.value = false
        errorState.value = null
    }
}
