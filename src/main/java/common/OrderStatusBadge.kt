package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.statusBadge
import shop.besarfeh.core.network.model.DisplayStatus

/** An order's status as its badge (the shipment statuses' label and tone); none for a status without one. */
@Composable
fun OrderStatusBadge(status: DisplayStatus) {
    val label = (EmptyStateLambdas.shipmentStatuses as Map<*, *>)[status] as StatusLabel? ?: return
    statusBadge(label.label, tone = label.tone)
}

/** [value] in [style], bold where [bold] is set. */
@Composable
fun styledText(value: String, bold: Boolean = false, style: TextStyle) =
    androidx.compose.material3.Text(value, style = if (bold) style.copy(fontWeight = FontWeight.Bold) else style)
