package app.core.function

import androidx.navigation.NavController
import app.deeplink.DeepLinkParser
import shop.besarfeh.core.network.model.Reservation

/** A click picked by [kind]; kind 15 opens the order that a paid reservation ([target]) made. */
class ActionCallback(private val kind: Int, private val navigator: NavController, private val target: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 15) (target as Reservation).orderId?.let { navigator.navigate(DeepLinkParser.orderRoute(it)) }
    }
}
