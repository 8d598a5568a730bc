/*
 * Saves the seller application as a draft. It stamps the update with the step held in the given
 * state, sends it through the shared API client, shows a success snackbar and navigates to the
 * seller route. The class wraps the same work as a suspend job whose state has a loose type.
 */
package app.seller.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.api.ApiClientProvider
import app.shop.ui.NavigationLambda
import androidx.compose.runtime.MutableState
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.SellerApplicationUpdate

suspend fun submitSellerApplication(
    update: SellerApplicationUpdate,
    navController: NavController,
    source: MutableState<Int>
) {
    val client = ApiClientProvider.client()
    // The step is read from source when the save runs, not when the job was created.
    val current = SellerApplicationUpdate
        .withCurrentStep(update, SellerApplicationScreens.readIntState(source))
    // If this call throws, the snackbar and the navigation below never run.
    client.updateSellerApplication(current)
    SnackbarQueue.showSuccess("پیش‌نویس ذخیره شد.")
    navController.navigate("seller", NavigationLambda(28) as (NavOptionsBuilder) -> Unit)
}

/** [submitSellerApplication] as the launcher's "draft" job (SellerDraftAction runs it). */
class SubmitSellerApplication(
    private val update: SellerApplicationUpdate,
    private val navController: NavController,
    private val source: MutableState<*>,
) : suspend () -> Unit {
    /**
     * Generic type arguments are erased, so this cast is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = submitSellerApplication(update, navController, source as MutableState<Int>)
}
