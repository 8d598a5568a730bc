/*
 * Renders one address block of the onboarding form. Mode 0 shows the dispatch address fields. Any
 * other mode shows a checkbox for reusing the dispatch address and, when it is unchecked, the
 * return address fields.
 */
package app.seller.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.util.ComposeUtils
import app.dispute.ui.checkboxRow as CheckboxRow
import androidx.compose.foundation.layout.ColumnScope as BlockScope

class OnboardingSectionContent(
    val form: OnbForm,
    val onChange: (OnbForm) -> Unit,
    val addresses: Pair<*, *>,
    val mode: Int
) {
    @Composable
    fun BlockScope.Content() {

        if (mode == 0) {  // dispatch

            val dispatch = form.dispatch

            // Keyed on form so the updater is rebuilt with the latest snapshot, because a stale
            // one would undo other edits.
            val onDispatchChange = remember(onChange, form) { OnboardingFormUpdater(onChange, form, 0) }

            // Dispatch errors come from addresses.first, which must be AddrErrors or null, or the
            // cast throws.
            ComposeUtils.AddressFormFields(dispatch, onDispatchChange, errors = addresses.first as AddrErrors?)

        } else { // return


            val same = form.same

            val onSameChange = remember(onChange, form) { OnboardingFormUpdater(onChange, form, 1) }

            CheckboxRow(same, onSameChange, "آدرس مرجوعی همان آدرس ارسال است")

            if (!form.same) {
                val ret = form.ret

                val onReturnChange = remember(onChange, form) { OnboardingFormUpdater(onChange, form, 2) }

                val errorsObj = addresses.second as AddrErrors?

                ComposeUtils.AddressFormFields(
                    ret,
                    onReturnChange,
                    errors = errorsObj,
                    recipientLabel = "نام تحویل\u200cگیرنده مرجوعی"
                )
            }
        }
    }
}
