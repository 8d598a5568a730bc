/*
 * Saves an address through the API as a suspend lambda, updating an existing address when one is
 * given and adding a new one otherwise. On success it may show a snackbar, then passes the saved
 * address to onSuccess and calls onFinished. Other failures are logged and swallowed. The loading
 * flag is cleared on every exit.
 */
package app.shop.ui

import app.api.ApiClientProvider
import app.ui.components.SnackbarQueue
import app.dispute.ui.logException
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.Address
import shop.besarfeh.core.network.model.AddressInput

/**
 * Setting silent to true suppresses only the success snackbar; the callbacks still run.
 */
internal class SaveAddressAction2(
	private val address: Address?,
	private val input: AddressInput,
	private val silent: Boolean,
	private val onSuccess: ((Address) -> Unit)?,
	private val onFinished: () -> Unit,
	private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            try {
                val apiClient = ApiClientProvider.client()
                val createResult = if (this.address != null) {
                    apiClient.updateAddress(this.address.id, this.input)
                } else {
                    apiClient.addAddress(this.input)
                }
                if (!this.silent) {
                    SnackbarQueue.showSuccess("آدرس ذخیره شد.")
                }
                // onSuccess receives the address returned by the API, not the input.
                this.onSuccess?.invoke(createResult)
                // onFinished runs only on success; a logged failure skips it.
                this.onFinished.invoke()
                return
            } catch (e: CancellationException) {
                throw e
            } catch (error: Throwable) {
                // The error is only logged: no message is shown and no callback runs.
                logException(error)
                return
            }
        } finally {
            // This runs after success, failure and cancellation alike.
            loadingState.value = false
        }
    }
}
