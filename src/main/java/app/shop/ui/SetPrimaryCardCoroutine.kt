/*
 * Launches a coroutine that makes the given card primary through the API, passes the returned card
 * list to target, and clears loadingState however it ends.
 */
package app.shop.ui

import app.api.ApiClientProvider

import androidx.compose.runtime.MutableState
import app.dispute.ui.logException
import app.ui.components.SnackbarQueue
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.BankCard

fun CoroutineScope.setPrimaryCard(target : AsyncStateHolder<List<BankCard>>, bankCard: BankCard, loadingState: MutableState<Any?>) = launch {
    try {
        val apiClient = ApiClientProvider.apiClient()
        val result = apiClient.setPrimaryCard(bankCard.id)
        target.onSuccess(result)
        SnackbarQueue.showSuccess("کارت اصلی برداشت تغییر کرد.")
    }
    catch(e : CancellationException) {
        // Rethrown so that cancelling the scope still ends the coroutine instead of being logged
        // as a failure.
        throw e
    }
    catch(e : Throwable) {
        // Other failures are logged, not rethrown
        logException(e)
    }
    finally {
        // Also runs on failure and cancellation.
        loadingState.value = null
    }
}
