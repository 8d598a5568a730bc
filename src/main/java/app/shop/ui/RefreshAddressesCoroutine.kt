/*
 * Marks notifications read, reloads the view model, then fetches the current user again, in that
 * order. A failure silently skips the remaining steps, and the loading flag is cleared in every
 * case.
 */
package app.shop.ui

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.MarkReadBody

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

suspend fun refreshAddressesCoroutine(viewModel: ListViewModel, loading: MutableState<Boolean>) {
    try {
        ApiClientProvider.apiClient().markNotificationsRead(MarkReadBody())
        viewModel.refresh()
        ApiClientProvider.getAuthRepository().fetchMe()
    } catch (ce: CancellationException) {
        throw ce
    } catch (ignored: Throwable) {
        // Refresh failures are silently ignored
    } finally {
        loading.value = false
    }
}
