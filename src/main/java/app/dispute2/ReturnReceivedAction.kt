/*
 * Marks a dispute's returned item as received, then passes the server's detail to onResult, closes
 * the form and shows a success message, in that order; a failing call throws before any of these
 * steps.
 */
package app.dispute2

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.OrderDetail

internal class ReturnReceivedAction(
    private val onResult: (DisputeDetail) -> Unit,
    private val detail: DisputeDetail,
    private val formState: MutableState<DisputeDetailAction?>,
) {
    suspend operator fun invoke() {
        val result = ApiClientProvider.client().returnReceived(detail.id)
        onResult(result)
        formState.value = null
        SnackbarQueue.showSuccess(
            "دریافت مرجوعی ثبت شد و بازپرداخت به خریدار آغاز می‌شود.",
        )
    }
}
