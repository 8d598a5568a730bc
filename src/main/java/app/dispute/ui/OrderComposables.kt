package app.dispute.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.actionRow
import app.ui.components.appColors
import app.ui.components.statusBadge
import app.ui.util.TimeFormatter
import app.ui.util.runComposable
import shop.besarfeh.core.network.model.OrderSummary

/** Order cards for callers that hold a composer (SellerPageLambda 27). */
object OrderComposables {
    /** One order: its product, code and date, and [badge] when given; [onClick] opens it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun OrderSummaryCard(summary: OrderSummary, onClick: () -> Unit, modifier: Modifier?, badge: String?, composer: Composer, changed: Int, default: Int) =
        runComposable(composer, changed) {
            actionRow((modifier ?: Modifier).fillMaxWidth(), onClick = onClick) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(summary.product.title, style = TextStyles.headlineStyle, maxLines = 2)
                    Text(summary.code + " \u00b7 " + TimeFormatter.formatDate(summary.createdAt), style = TextStyles.subtitleStyle.copy(color = appColors().textSecondary))
                    if (badge != null) statusBadge(badge, tone = StatusTone.Danger)
                }
            }
        }
}
