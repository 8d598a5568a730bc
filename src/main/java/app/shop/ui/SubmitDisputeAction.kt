/*
 * A suspend action that opens a dispute. It sends the selected reason, the description and the ids
 * of the attached media, then shows a success snackbar and navigates to the route of the dispute
 * the server returns. Cancellation is rethrown, other errors are logged, and submittingState is
 * set to false in finally.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.DisputeReason
import app.dispute.ui.logException
import app.shop.nav.NavOptionsLambda
import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.DisputeCreateBody
import shop.besarfeh.core.network.model.Media

class SubmitDisputeAction(
    val disputeId: String,
    val description: String,
    val navController: NavController,
    val formState: MutableState<DisputeReason?>,
    val mediaState: MutableState<List<Media>>,
    val submittingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A reason must be selected before this runs. If formState.value is null, the !!
            // throws, the Throwable branch logs the error, and nothing is sent.
            val detail =
                ApiClientProvider.client().openDispute(
                    disputeId,
                    DisputeCreateBody(
                        formState.value!!,
                        description,
                        mediaState.value.map { it.id },
                    ),
                )
            SnackbarQueue.showSuccess("گزارش شما ثبت شد.")
            // The route is built from the id the server returns, not from the disputeId passed in.
            navController.navigate("disputes/" + detail.id, NavOptionsLambda(18))
        } catch (error: CancellationException) {
            // Rethrown so that cancelling the scope is not logged as a failure.
            throw error
        } catch (error: Throwable) {
            logException(error)
        } finally {
            submittingState.value = false
        }
    }
}
