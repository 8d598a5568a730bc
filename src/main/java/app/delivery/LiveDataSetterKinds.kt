package app.delivery

import S.Z_2
import android.gov.nist.core.e_2
import app.api.toUserMessage
import app.live2.ProfileData
import app.product.form.DetailState
import app.ui.components.SnackbarQueue

// Kinds 7, 8, 12 and 18 of LiveDataSetter.invoke (moved out of LiveDataSetter.kt, held out):
// nothing in the build constructs LiveDataSetter with them, and the names they need
// (DeliveryState, DetailState, ProfileData, the unidentified e_2.M) are defined nowhere.
private fun LiveDataSetter.kinds(kind: Int, p1: Any?, state: Z_2<Any?>) {
        when (kind) {
            7 -> { val deliveryState = p1 as DeliveryState; state.value = deliveryState }
            8 -> {
                val error = p1 as Throwable
                // The target receives what e_2.M returns for the error, not the error itself.
                state.value = e_2.M(error)
                SnackbarQueue.show(error.toUserMessage())
            }
            12 -> { val detailState = p1 as DetailState; state.value = detailState }
            18 -> { val profile = p1 as ProfileData; state.value = profile }
        }
}
