package app.seller.ui

import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.SellerApplicationUpdate

/** The wizard's state helpers as the compiled callers (and SubmitSellerApplication) name them. */
object SellerApplicationScreens {
    /** The wizard's step titles, in step order. */
    @JvmField
    val stepLabels: List<String> = app.seller.ui.stepLabels

    /** The step number held in [state]. */
    @JvmStatic
    fun readIntState(state: MutableState<*>): Int = (state.value as Number).toInt()

    /** The update the wizard saves for [step], or null when the step's checks fail (their messages go into the error states). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun buildValidatedUpdate(step: Int, form: MutableState<*>, addressErrors: MutableState<*>, errors: MutableState<*>, kycVerified: Boolean): SellerApplicationUpdate? =
        app.seller.ui.buildValidatedUpdate(
            step, form as MutableState<OnbForm>, addressErrors as MutableState<Pair<AddrErrors, AddrErrors>>,
            errors as MutableState<Map<String, String>>, kycVerified,
        )
}
