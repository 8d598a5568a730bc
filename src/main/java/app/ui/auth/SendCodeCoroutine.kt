package app.ui.auth

import app.api.ApiClientProvider
import app.api.toUserMessage
import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.OtpRequestBody

/** Asks for a new code for [phone] and restarts the resend countdown of [viewModel]. */
class SendCodeCoroutine(
    private val phone: String,
    private val viewModel: VerificationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val resp = ApiClientProvider.client().requestOtp(OtpRequestBody(phone))
            viewModel.counter.intValue = resp.resendInSec
            viewModel.devCode.value = resp.devCode
            viewModel.lastSubmittedCode = null
            SnackbarQueue.showSuccess("کد تازه ارسال شد.")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModel.error.value = e.toUserMessage()
        } finally {
            viewModel.setSending(false)
        }
    }
}
