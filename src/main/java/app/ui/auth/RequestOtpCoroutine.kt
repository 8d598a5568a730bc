/*
 * Asks the API for a one-time code and, on success, passes the phone number and the reply's code
 * length, resend delay and dev code to the navigation callback. API errors show their own user
 * message, while any other exception shows a fixed text.
 */
package app.ui.auth

import app.api.ApiClientProvider
import app.api.ApiException
import shop.besarfeh.core.network.model.OtpRequestBody

/** Requests an OTP for the given phone number. */
suspend fun requestOtp(
    phone: String,
    onVerified: VerifyOtpNavigation,
    state: VerificationState
) {
    try {
        val client = ApiClientProvider.client()
        val resp = client.requestOtp(OtpRequestBody(phone))
        onVerified(phone, resp.codeLength, resp.resendInSec, resp.devCode)
    } catch (e: ApiException) {
        state.error.value = e.userMessage()
    } catch (e: Exception) {
        state.error.value = "\u0627\u0631\u0633\u0627\u0644 \u06a9\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f. \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f."
    } finally {
        // Running in finally clears loading after success and after both error branches.
        state.setLoading(false)
    }
}
