package app.shop.ui

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.api.ApiException
import app.ui.components.SnackbarQueue
import app.dispute.ui.showError
import app.booking.PagingState
import kotlinx.coroutines.CancellationException
import shop.besarfeh.core.network.model.WithdrawalBody

class SubmitWithdrawalJob(
    val amount: Long,
    val iban: String,
    val onSuccess: AsyncStateHolder<*>,
    val navigator: PagingState,
    val ibanState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val successState: MutableState<Boolean>,
    val submittingState: MutableState<Boolean>,
) {
    /**
     * Clears the form state, queues a snackbar, refreshes the wallet and then the withdrawal
     * history, in that order, and only if the request succeeds.
     */
    suspend fun submit() {
        try {
            ApiClientProvider.get().createWithdrawal(
                WithdrawalBody(amount, iban),
                ibanState.value,
            )
            ibanState.value = null
            loadingState.value = false
            errorState.value = null
            successState.value = false
            SnackbarQueue.show("درخواست برداشت ثبت شد.")
            onSuccess.refresh(true)
            navigator.refresh()
        } catch (t: CancellationException) {
            // Rethrown so a cancelled coroutine is not caught by the Throwable branch and shown as
            // an error.
            throw t
        } catch (t: Throwable) {
            // After a network failure the current value is kept for a retry.
            if (!(t is ApiException && t.code == "NETWORK")) {
                ibanState.value = null
            }
            loadingState.value = false
            showError(t)
        } finally {
            // Runs on success, failure and cancellation, so the submitting flag never stays set.
            submittingState.value = false
        }
    }

}
