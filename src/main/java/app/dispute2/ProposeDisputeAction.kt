/*
 * Sends a seller proposal for a dispute, hands the updated detail to onResult and confirms with a
 * success message; unlike the escalate and return actions, it leaves form state untouched.
 */
package app.dispute2

import app.api.ApiClientProvider
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.ProposalBody

internal class ProposeDisputeAction(
    private val onResult: (DisputeDetail) -> Unit,
    private val detail: DisputeDetail,
    private val body: ProposalBody,
) {
    suspend operator fun invoke() {
        val result = ApiClientProvider.client().propose(detail.id, body)
        onResult(result)
        SnackbarQueue.showSuccess(
            "پیشنهاد شما برای خریدار ارسال شد؛ اعمال آن پس از پاسخ خریدار و قوانین پلتفرم انجام می‌شود.",
        )
    }
}
