/*
 * Sends a new card to the API, then refreshes the holder, closes the dialog, resets the form
 * fields and shows a snackbar chosen by the returned card's status. Two API error codes are turned
 * into UI state: one switches to the KYC dialog, the other sets the owner error text. Any other
 * failure is only logged, and cancellation is passed on.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.api.ApiException
import app.api.ApiClientProvider
import app.dispute.ui.logException
import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.CardCreateBody
import kotlin.coroutines.cancellation.CancellationException

class AddCardCoroutine(
    val cardNumber: String,
    val cardHolderName: String,
    val state: AsyncStateHolder<*>,
    val showDialogState: MutableState<Boolean>,
    val cardNumberState: MutableState<String>,
    val holderNameState: MutableState<String>,
    val isVerifiedState: MutableState<Boolean>,
    val kycDialogState: MutableState<Boolean>,
    val ownerErrorState: MutableState<String>,
    val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val client = ApiClientProvider.get()
            val pan = cardNumber
            // An empty holder name is sent as null rather than as an empty string.
            val iban = if (cardHolderName.length == 0) null else cardHolderName
            val body = CardCreateBody(pan, iban)
            val card = client.addCard(body)
            state.refresh(true)
            showDialogState.value = false
            cardNumberState.value = ""
            holderNameState.value = ""
            isVerifiedState.value = false
            // Message depends on the status the new card got
            when (card.status.ordinal) {
                // Only ordinal 0 gives the info message and ordinal 2 the error. Every other
                // ordinal, for example 1, falls to success.
                0 -> SnackbarQueue.showInfo("کارت ثبت شد و در حال بررسی است.")
                2 -> SnackbarQueue.showError("کارت تأیید نشد. توضیح را در فهرست کارت\u200cها بخوانید.")
                else -> SnackbarQueue.showSuccess("کارت تأیید و اضافه شد.")
            }
        } catch (e: CancellationException) {
            // Rethrown before the general catch, so cancellation stops the coroutine instead of
            // being logged as a failure.
            throw e
        } catch (e: Throwable) {
            if (e is ApiException && e.code == "KYC_REQUIRED") {
                showDialogState.value = false
                kycDialogState.value = true
            } else if (e is ApiException && e.code == "CARD_OWNER_MISMATCH") {
                ownerErrorState.value = "این کارت به نام شما ثبت نشده است. فقط کارتی که به نام خودتان است قابل استفاده است."
            } else {
                logException(e)
            }
        } finally {
            // Runs on success, on a handled error and on cancellation, so the loading flag is
            // always cleared.
            loadingState.value = false
        }
    }
}
