/*
 * Builds a profile update from the name, username and bio fields, sends it, and publishes the
 * returned user to the auth repository's me state. A snackbar is then chosen by KYC status, and
 * only the VERIFIED branch navigates. Errors other than cancellation are only logged, and
 * savingState is reset in finally whether the save succeeds, fails or is cancelled.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.dispute.ui.logException
import app.ui.util.toEnglishDigits
import app.api.ApiClientProvider
import app.ui.auth.NavigationActions
import app.ui.components.SnackbarQueue
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.KycStatus
import shop.besarfeh.core.network.model.ProfileUpdateBody

private class ProfileSaveJob(
    private val firstNameState: MutableState<String>,
    private val lastNameState: MutableState<String>,
    private val clearName: Boolean,
    private val username: String,
    private val bioState: MutableState<String>,
    private val messageState: MutableState<String?>,
    private val navigator: NavController,
    private val returnRoute: String?,
    private val savingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Names are trimmed. nationalId is username unless clearName is set or username is
            // empty, in which case it is null: with clearName false, "abc" is sent, while "" gives
            // null. landline is null for an empty bio; otherwise the bio is passed through
            // toEnglishDigits.
            val body = ProfileUpdateBody(
                firstName = firstNameState.value.trim(),
                lastName = lastNameState.value.trim(),
                nationalId = username.takeUnless { clearName || username.isEmpty() },
                landline = bioState.value.takeIf { bioState.value.length > 0 }?.toEnglishDigits()
            )

            val updated = ApiClientProvider.get().updateProfile(body)
            ApiClientProvider.getAuthRepository().me.value = updated
            // This runs only after updateProfile returns, so a failed save leaves the previous
            // message in place.
            messageState.value = ""
            // Only VERIFIED navigates away, to returnRoute or to "profile" when none was given.
            when (updated.kycStatus) {
                KycStatus.PENDING -> SnackbarQueue.showInfo("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062b\u0628\u062a \u0634\u062f \u0648 \u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0627\u0633\u062a.")
                KycStatus.VERIFIED -> {
                    SnackbarQueue.showSuccess("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u0645\u0627 \u062a\u0623\u06cc\u06cc\u062f \u0634\u062f.")
                    navigator.navigate(returnRoute ?: "profile", NavigationActions(15) as NavOptionsBuilder.() -> Unit)
                }
                KycStatus.REJECTED -> SnackbarQueue.showError("\u062a\u0637\u0628\u06cc\u0642 \u0647\u0648\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f. \u062a\u0648\u0636\u06cc\u062d \u0631\u0627 \u0628\u062e\u0648\u0627\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.")
                else -> SnackbarQueue.showSuccess("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f.")
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            // The auth repository's user and messageState keep their previous values here.
            logException(error)
        } finally {
            savingState.value = false
        }
    }
}
