/*
 * Builds two UI callbacks. requestSellerFixHandler sends a fix request with a note to a seller,
 * using the same busy guard and clear-on-success flow as approval. reactionHandler changes the
 * user's own emoji reaction on a message. It prefers the view model's current copy of the message,
 * works out the new reaction list locally, shows it at once, then sends the change in the
 * background.
 */
package app.dispute

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.api.ApiClientProvider
import app.messaging.DmViewModel
import app.messaging.reactToDm
import androidx.compose.ui.hapticfeedback.HapticFeedbackType as HapticType
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.AdminSellerApplication
import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.DmReaction

/** ارسال درخواست اصلاح برای فروشنده همراه با یادداشت. */
internal fun requestSellerFixHandler(
    viewModel: DisputeDetailViewModel,
    openApplication: MutableState<AdminSellerApplication?>,
): (AdminSellerApplication, String, (Boolean) -> Unit) -> Unit = { a, note, done ->
    val onDone: (Boolean) -> Unit = { ok ->
        if (ok) openApplication.value = null
        done(ok)
    }
    val action: suspend () -> Unit = { SendSellerNoteCoroutine(a, note).invoke() }
    // Only one seller action may run at a time
    if (!viewModel.busy.value) {
        // As with approval, a call made while busy is ignored and done is not invoked.
        viewModel.setBusy(true)
        viewModel.viewModelScope.launch {
            submitSeller(action, "درخواست اصلاح برای فروشنده ارسال شد.", onDone, viewModel)
        }
    }
}

/** واکنش به یک پیام: افزودن، جابه‌جایی یا برداشتن واکنش خود کاربر. */
internal fun reactionHandler(
    performHaptic: (HapticType) -> Unit,
    viewModel: DmViewModel,
): (DmMessage, String, Boolean) -> Unit = { m, e, addOnly ->
    performHaptic(HapticType.TextHandleMove)
    val current = viewModel.currentMessages().firstOrNull { it.id == m.id }
    val reactions = (current ?: m).reactions
    val mine = reactions.firstOrNull { it.mine }
    if (mine?.emoji != e || !addOnly) {
        // The outer check skips only one case: addOnly when the tapped emoji is already the
        // user's, so a repeated add never removes it. Otherwise, tapping one's own emoji removes
        // it. For example, with A(3, mine) and B(1), tapping B gives A(2), B(2, mine), while
        // tapping A gives only A(2).
        val removing = mine?.emoji == e
        // Withdraw the user's previous reaction first
        var updated: List<DmReaction> = reactions.mapNotNull { r ->
            if (r.mine) {
                val count = r.count - 1
                // A reaction whose count would fall to zero is dropped instead of being kept at
                // zero.
                if (count > 0) r.copy(count = count, mine = false) else null
            } else {
                r
            }
        }
        if (!removing) {
            val index = updated.indexOfFirst { it.emoji == e }
            updated = if (index >= 0) {
                // A mutable copy is needed because updated is a read-only List. Only the matched
                // entry gets the increment and the mine flag.
                updated.toMutableList().also { it[index] = it[index].copy(count = it[index].count + 1, mine = true) }
            } else {
                updated + DmReaction(e, 1, true)
            }
        }
        viewModel.setMessageAttachments(m.id, updated)
        // The list is updated locally before the server call, and reactToDm receives the list as
        // it was before the tap.
        viewModel.viewModelScope.launch { reactToDm(viewModel, m, removing, e, reactions) }
    }
}
