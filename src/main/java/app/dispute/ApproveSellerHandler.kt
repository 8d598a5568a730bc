/*
 * Builds the approve callback for a seller application. It marks the view model busy, runs the
 * approve action in the view model's scope through submitSeller, and on success clears the open
 * application before passing the result to the caller's done.
 */
package app.dispute

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.api.ApiClientProvider
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.AdminSellerApplication

/** تأیید یک درخواست فروشنده. */
internal fun approveSellerHandler(
    viewModel: DisputeDetailViewModel,
    openApplication: MutableState<AdminSellerApplication?>,
): (AdminSellerApplication, (Boolean) -> Unit) -> Unit = { a, done ->
    val onDone: (Boolean) -> Unit = { ok ->
        if (ok) openApplication.value = null
        done(ok)
    }
    val action: suspend () -> Unit = { ApproveSellerAction(a).invoke() }
    // Only one seller action may run at a time
    if (!viewModel.busy.value) {
        // Busy is set before the launch, so a second tap that arrives before the coroutine starts
        // is already dropped by the check above. A dropped tap never calls done.
        viewModel.setBusy(true)
        viewModel.viewModelScope.launch {
            submitSeller(action, "درخواست تأیید شد.", onDone, viewModel)
        }
    }
}
