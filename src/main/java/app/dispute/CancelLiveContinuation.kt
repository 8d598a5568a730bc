/*
 * Cancels a live through the admin API, then shows a success message, drops the card from the
 * loaded list, reloads and reports true to onResult. Errors show a message and report false
 * instead.
 */
package app.dispute

import app.api.ApiClientProvider
import app.api.ListResult
import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CancellationException
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.ReasonBody
import app.api.toUserMessage

internal suspend fun cancelLive(card: LiveCard, reason: String, vm: LiveListViewModel, onResult: (Boolean) -> Unit) {
    try {
        ApiClientProvider.client().adminCancelLive(card.id, ReasonBody(reason))
        SnackbarQueue.showSuccess("لایو لغو شد.")
        // Drop the cancelled live from the loaded list, if one is loaded
        val current = vm.getUiState().get() as List<LiveCard>?
        if (current != null) {
            vm.setUiState(ListResult(current.filterNot { item -> item.id == card.id }))
        }
        vm.load(true)
        onResult(true)
    } catch (error: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being shown as an error.
        throw error
    } catch (error: Throwable) {
        SnackbarQueue.showError(error.toUserMessage())
        onResult(false)
    } finally {
        // The busy flag is cleared after success, failure and cancellation alike.
        vm.setBusy(false)
    }
}
