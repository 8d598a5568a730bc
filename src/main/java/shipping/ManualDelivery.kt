package shipping

import androidx.compose.runtime.MutableState
import app.ui.util.toEnglishDigits
import shop.besarfeh.core.network.model.HandOffBody

/**
 * Checks the hand-off sheet and hands its body to [onSubmit]: a courier of two letters or more
 * unless the parcel goes by hand ("manual"), the tracking code and the day it went, when given.
 */
fun submitManualDelivery(
    onSubmit: (HandOffBody) -> Unit,
    manual: MutableState<Boolean>,
    courier: MutableState<String>,
    courierError: MutableState<String?>,
    tracking: MutableState<String>,
    deliveryDate: MutableState<Long?>,
) {
    if (!manual.value && courier.value.trim().length < 2) {
        courierError.value = "\u0646\u0627\u0645 \u067e\u06cc\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u00ab\u0627\u0631\u0633\u0627\u0644 \u062f\u0633\u062a\u06cc\u00bb \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f."
    } else {
        courierError.value = null
        val carrier = if (manual.value) "manual" else courier.value.trim()
        val ref = tracking.value.trim().ifEmpty { null }?.toEnglishDigits()
        onSubmit(HandOffBody(carrier, ref, deliveryDate.value?.let { java.time.Instant.ofEpochMilli(it).toString() }))
    }
}
