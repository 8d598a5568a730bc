/*
 * Escalates a dispute to support, passes the returned detail to onResult, closes the open form by
 * clearing formState and shows a success message; if the API call throws, none of those steps run.
 */
package app.dispute2

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.DisputeDetail

internal class EscalateDisputeAction(
    private val onResult: (DisputeDetail) -> Unit,
    private val detail: DisputeDetail,
    private val formState: MutableState<DisputeDetailAction?>,
) {
    suspend operator fun invoke() {
        val result = ApiClientProvider.client().escalateDispute(detail.id)
        onResult(result)
        formState.value = null
        SnackbarQueue.showSuccess(
            "پرونده برای بررسی به پشتیبانی ارجاع شد.",
        )
    }
}
