/*
 * Builds the seller page from two parts: a save bar for a row and a content section for a column.
 * The save bar turns the shared form states and the callback into one remembered SaveStoreAction,
 * and its button's loading state follows callback.isBusy. The content reads the current Me to
 * choose the approval-status badge. It then passes the form states on to StoreFormContent inside a
 * remembered composable lambda. BlockCallback, BlockViewModel and StoreFormState are import
 * aliases of the app.booking types.
 */
package app.seller

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.AppButton
import androidx.navigation.NavController
import editor.SaveStoreAction
import shop.besarfeh.core.network.model.ApplicationStatus
import app.seller.live.NavigationLambda
import sellerform.StoreFormContent
import shop.besarfeh.core.network.model.Me
import shop.besarfeh.core.network.model.Withdrawal
import app.ui.components.ColorPalette
import app.ui.components.TextStyles
import app.dispute.ui2.DisputeUi
import app.booking.SingleFlightLauncher as BlockCallback
import app.booking.FetchController as BlockViewModel
import app.booking.PagingState as StoreFormState

@Composable
fun RowScope.SellerPageSaveBar(
    meState: MutableState<*>,
    titleState: MutableState<*>,
    callback: BlockCallback,
    descriptionState: MutableState<*>,
    cityState: MutableState<*>,
    rulesState: MutableState<*>,
    mediaState: MutableState<*>,
    onSaved: (Any?) -> Unit,
    showUnsavedNotice: Boolean,
    palette: ColorPalette,
    nameState: MutableState<*>,
) {
    // Weight 1 makes the notice box fill all the row width the button leaves, so the button stays
    // at the end even when no notice is shown.
    Box(Modifier.weight(1f, fill = true), contentAlignment = Alignment.CenterStart) {
        if (showUnsavedNotice) {
            Text(
                "\u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0630\u062e\u06cc\u0631\u0647\u200c\u0646\u0634\u062f\u0647 \u062f\u0627\u0631\u06cc\u062f.",
                style = TextStyles.captionStyle.copy(color = palette.textSecondary),
            )
        }
    }
    // The keys cover every state, the callback and onSaved, all of which the action captures.
    // palette and showUnsavedNotice are not keys, so changing them keeps the same action.
    val onSave = remember(meState, titleState, callback, descriptionState, cityState, rulesState, mediaState, onSaved, nameState) {
        SaveStoreAction(callback, meState, nameState, titleState, onSaved, descriptionState, cityState, rulesState, mediaState)
    }
    // The button is enabled only while showUnsavedNotice is true. It shows loading while
    // callback.isBusy is true.
    AppButton(
        "\u0630\u062e\u06cc\u0631\u0647 \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a",
        onSave,
        loading = callback.isBusy,
        enabled = showUnsavedNotice,
    )
}

@Composable
fun ColumnScope.SellerPageContent(
    viewModel: NavController,
    stateHolder: BlockViewModel,
    meState: State<Me?>,
    showUnsavedNotice: Boolean,
    callback: BlockCallback,
    formState: StoreFormState,
    titleState: MutableState<Long?>,
    descriptionState: MutableState<Withdrawal?>,
    cityState: MutableState<Any?>,
    rulesState: MutableState<Boolean>,
    mediaState: MutableState<String>,
) {
    // Each navigation lambda is remembered per controller. Recompositions reuse it, and a
    // different controller gets a new one.
    val onWalletClick = remember(viewModel) { NavigationLambda(viewModel, 27) }
    DisputeUi.renderTitledSection(
        "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0631\u062f\u0627\u0634\u062a",
        action = "\u06a9\u06cc\u0641 \u067e\u0648\u0644" to onWalletClick,
    )
    // Falls back to APPROVED when Me is not loaded or has no seller status, so the badge is drawn
    // with APPROVED until a status arrives.
    val status = meState.value?.sellerStatus ?: ApplicationStatus.APPROVED

    // status badge
    val onStatusClick = remember(viewModel) { NavigationLambda(viewModel, 28) }
    DisputeUi.renderApprovalStatus(status, onStatusClick, null)
    // Receives stateHolder, a spacer lambda and the form lambda. rememberComposableLambda keeps
    // one lambda instance across recompositions and refreshes its body with the latest
    // StoreFormContent arguments.
    DisputeUi.renderResultState(
        stateHolder,
        { DisputeUi.renderSpacer(2, 120) },
        rememberComposableLambda(
            -1729355929,
            true,
            StoreFormContent(
                showUnsavedNotice,
                callback,
                stateHolder,
                formState,
                titleState,
                descriptionState,
                cityState,
                rulesState,
                mediaState,
            ),
        ),
    )
}
