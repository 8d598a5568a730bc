/*
 * Builds one of three delivery tasks for the same order from a submitted body and passes it to
 * launchAction, along with the shared single-flight launcher, the change callback and the status
 * holder. The class acts as a plain one-argument function. A caller creates one instance per
 * transition kind and calls it with the body, and kind fixes how the untyped argument is read.
 */
package app.delivery

import androidx.compose.runtime.MutableState
import app.booking.SingleFlightLauncher
import shop.besarfeh.core.network.model.DeliveryFailedBody
import shop.besarfeh.core.network.model.HandOffBody
import shop.besarfeh.core.network.model.OrderDetail
import shop.besarfeh.core.network.model.RedispatchBody

/**
 * Submits a delivery transition for [detail]: hand-off, failed delivery or redispatch, picked by
 * [kind]. Each one goes through [runAction] with its own label and success message.
 */
class ActionHandler(
    private val detail: OrderDetail,
    private val launcher: SingleFlightLauncher,
    private val onChange: (OrderDetail) -> Unit,
    private val status: MutableState<DeliveryStatus?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Only 0 and 1 are matched exactly. Every other kind, negative ones included, is treated
        // as a redispatch, so the argument must then be a RedispatchBody.
        when (kind) {
            0 -> {
                // A body of the wrong type, or null, fails here with a ClassCastException before
                // anything is launched.
                val body = p1 as HandOffBody
                launchAction(
                    launcher, onChange, status, "hand",
                    "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u0633\u0627\u0644 \u062b\u0628\u062a \u0634\u062f\u061b \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u062d\u0648\u06cc\u0644 \u0628\u0647 \u067e\u06cc\u06a9.",
                    HandOffTask(detail, body, null),
                )
            }
            1 -> {
                val body = p1 as DeliveryFailedBody
                launchAction(
                    launcher, onChange, status, "fail",
                    "\u062a\u062d\u0648\u06cc\u0644 \u0646\u0627\u0645\u0648\u0641\u0642 \u062b\u0628\u062a \u0634\u062f.",
                    DeliveryFailedTask(detail, body, null),
                )
            }
            else -> {
                val body = p1 as RedispatchBody
                launchAction(
                    launcher, onChange, status, "redis",
                    "\u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f \u062b\u0628\u062a \u0634\u062f\u061b \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u062d\u0648\u06cc\u0644 \u0628\u0647 \u067e\u06cc\u06a9.",
                    RedispatchTask(detail, body, null),
                )
            }
        }
    }
}
