package app.ui.auth

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClientProvider
import app.api.toUserMessage
import app.ui.util.toEnglishDigits
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.AuthTokens
import shop.besarfeh.core.network.model.OtpVerifyBody

/**
 * The code step of signing in: the code typed, the seconds left before a new code may be asked
 * for ([counter], counted down by pollCounter), a resend in flight ([sending]) and a check in
 * flight ([isLoading]).
 */
class VerificationViewModel : ViewModel() {
    val counter = mutableIntStateOf(0)
    val code = mutableStateOf("")
    val devCode = mutableStateOf<String?>(null)
    val sending = mutableStateOf(false)
    val isLoading = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)

    /** The code last sent for checking, so the same input is not sent twice. */
    var lastSubmittedCode: String? = null

    fun setSending(value: Boolean) {
        sending.value = value
    }

    fun onCodeChange(value: String) {
        code.value = toEnglishDigits(value)
        error.value = null
    }

    /**
     * Checks the code for [phone]. On success the session keeps the tokens and the user, and
     * [onDone] gets whether the account was just created; a failure shows under the field.
     */
    fun verify(phone: String, onDone: (Any?) -> Unit) {
        isLoading.value = true
        error.value = null
        viewModelScope.launch {
            try {
                val resp = ApiClientProvider.client().verifyOtp(OtpVerifyBody(phone, code.value))
                ApiClientProvider.sessionStore.saveTokens(AuthTokens(resp.accessToken, resp.refreshToken, resp.accessExpiresAt))
                ApiClientProvider.getAuthRepository().me.value = resp.me
                onDone(resp.isNew)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                error.value = e.toUserMessage()
            } finally {
                isLoading.value = false
            }
        }
    }
}
