package app.dispute

import androidx.compose.runtime.Composable
import shop.besarfeh.core.network.model.ShipmentAttempt

/** Every shipment attempt of an order, each as the order page shows it. */
@Composable
fun renderShipments(attempts: List<ShipmentAttempt>) {
    for (attempt in attempts) app.shop.ui.ShipmentAttemptSection(attempt)
}
