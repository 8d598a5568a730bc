/*
 * Shows one shipment attempt as a single row: the carrier and any tracking reference fill the
 * spare width, then a status badge follows when one is known.
 */
package app.dispute.shipment

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.TextStyles
import app.ui.components.statusBadge
import shop.besarfeh.core.network.model.ShipmentAttempt

/** A recorded shipment: its carrier and tracking code beside its status (the dispute's return block shows variant 1). */
class ShipmentContent(private val shipment: ShipmentAttempt, private val variant: Int) {
    @Composable
    operator fun invoke() {
        // A status missing from the delivery-status map gives null, so the row shows no badge.
        val status = (EmptyStateLambdas.deliveryStatuses as Map<*, *>)[shipment.status] as StatusLabel?
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the text all the width the badge leaves; a null reference adds no
            // separator.
            Text(shipment.carrierName + (shipment.trackingRef?.let { " · $it" } ?: ""), Modifier.weight(1f), style = TextStyles.bodyStyle)
            if (status != null) statusBadge(status.label, tone = status.tone)
        }
    }
}
