package app.shop.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.topup.TopupArgs
import shop.besarfeh.core.network.model.TopupContext

/**
 * Without a reservationId no TopupContext is passed. Without a title the screen gets a null title
 * slot rather than empty text. The description heads the dialog (topupDialog's prefill message).
 */
val TopupScreenContent: @Composable (TopupArgs, NavController, () -> Unit) -> Unit = { args, navController, onClose ->
    val reservationId = args.reservationId
    val context = if (reservationId != null) TopupContext(reservationId = reservationId) else null
    val title = args.title
    val titleContent: (@Composable () -> Unit)? = if (title != null) {
        { Text(title) }
    } else {
        null
    }
    val returnRoute = args.returnRoute
    topupDialog(true, onClose, navController, returnRoute, args.amount, context, titleContent, args.description)
}
