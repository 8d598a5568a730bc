package app.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.dispute.DisputeSections
import app.dispute.renderShipments
import shop.besarfeh.core.network.model.ShipmentAttempt

/** Lists of the delivery pages, as the restart lambdas call them. */
object DeliveryScreens {
    /** An order's shipment attempts, each as the order page shows it. */
    @Composable
    @JvmStatic
    fun ShipmentList(attempts: List<ShipmentAttempt>) = renderShipments(attempts)

    /** [items] one under another, spaced apart. */
    @Composable
    @JvmStatic
    fun ItemList(items: List<*>) = DisputeSections.ItemLines(items, Arrangement.spacedBy(8.dp))

    /** [items] one under another, a thin line apart. */
    @Composable
    @JvmStatic
    fun ItemRows(items: List<*>) = DisputeSections.ItemLines(items, Arrangement.spacedBy(2.dp))

    /** [items] each in its bordered card. */
    @Composable
    @JvmStatic
    fun ItemCards(items: List<*>) = DisputeSections.renderItemCards(items)
}
