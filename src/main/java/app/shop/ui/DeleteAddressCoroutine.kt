package app.shop.ui

import app.api.ApiClientProvider

import java.util.concurrent.CancellationException

import shop.besarfeh.core.network.model.Address
import app.ui.components.SnackbarQueue

suspend fun deleteAddressCoroutine(
    address: Address,
    handler: CardResultHandler,
    loadingState: androidx.compose.runtime.MutableState<Boolean>,
    errorState: androidx.compose.runtime.MutableState<Throwable?>
) {
    try {
        ApiClientProvider.apiClient().deleteAddress(address.id)
        // The success message shows before the refresh, so it still appears if the refresh throws.
        SnackbarQueue.showSuccess("آدرس حذف شد.")
        handler.refresh(showFeedback = true)
    } catch (e: CancellationException) {
        throw e
    } catch (throwable: Throwable) {
        reportError(throwable)
    } finally {
        // Runs on every path, cancellation included.
        loadingState.value = false
        errorState.value = null
    }
}
