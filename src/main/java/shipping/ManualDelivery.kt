package shipping

import androidx.compose.runtime.MutableState
import app.shop.ui.HandOffAction
import shop.besarfeh.core.network.model.HandOffBody

/** The hand-off sheet's submit: [HandOffAction] checks the courier and hands the body to [onSubmit]. */
fun submitManualDelivery(
    onSubmit: (HandOffBody) -> Unit,
    manual: MutableState<Boolean>,
    courier: MutableState<String>,
    courierError: MutableState<String?>,
    tracking: MutableState<String>,
    deliveryDate: MutableState<Long?>,
) = HandOffAction(onSubmit, manual, courier, courierError, tracking, deliveryDate).invoke()
