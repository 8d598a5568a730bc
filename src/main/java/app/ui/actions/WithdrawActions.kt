package app.ui.actions

import androidx.compose.runtime.MutableState

/**
 * The withdrawal form's submit ([kind] 5): shows what is wrong with the amount ([error], "" when
 * nothing is) through [showError], and otherwise, once a card is chosen, asks for the request in
 * [requested]; the screen sends it, and clears [requested] when the server has answered.
 */
class WithdrawActions(
    val kind: Int,
    val showError: MutableState<Boolean>,
    val requested: MutableState<Boolean>,
    val error: String,
    val cardId: String?,
) : () -> Unit {
    override fun invoke() {
        showError.value = true
        if (error.isEmpty() && cardId != null) requested.value = true
    }
}
