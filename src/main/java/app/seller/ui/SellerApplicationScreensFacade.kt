package app.seller.ui

import androidx.compose.runtime.MutableState

/** The wizard's state helpers as the compiled callers (and SubmitSellerApplication) name them. */
object SellerApplicationScreens {
    /** The wizard's step titles, in step order. */
    @JvmField
    val stepLabels: List<String> = app.seller.ui.stepLabels

    /** The step number held in [state]. */
    @JvmStatic
    fun readIntState(state: MutableState<*>): Int = (state.value as Number).toInt()
}
