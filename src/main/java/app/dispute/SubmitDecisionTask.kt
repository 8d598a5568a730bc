package app.dispute

import app.api.ApiClientProvider

import app.api.ListResult
import app.ui.components.SnackbarQueue
import java.util.concurrent.CancellationException
import shop.besarfeh.core.network.model.AdminDecisionBody
import app.api.toUserMessage

/**
 * Sends the decision for this dispute, stores the returned detail and bumps
 * [DisputeViewModel.requestCount]; the deciding flag is always cleared.
 */
internal suspend fun DisputeViewModel.SubmitDecisionTask(decision: AdminDecisionBody) {
    try {
        val api = ApiClientProvider.get()

        val detail = api.decideDispute(disputeId, decision)

        setDetailState(ListResult(detail))

        SnackbarQueue.showSuccess("تصمیم ثبت شد.")

        // The counter is bumped only after a successful decision.
        requestCount.intValue = requestCount.intValue + 1
    } catch (e: CancellationException) {

        // Rethrown so cancellation propagates to the caller instead of showing an error snackbar.
        throw e
    } catch (e: Throwable) {
        SnackbarQueue.showError(e.toUserMessage())
    } finally {
        // Runs on success, on failure and on cancellation.
        setDeciding(false)
    }
}
