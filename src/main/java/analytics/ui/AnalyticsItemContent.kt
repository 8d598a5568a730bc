/*
 * Supplies two composable lambdas for seller analytics screens. One forwards the whole analytics
 * object to SellerAnalyticsBody. The other renders one product as its title above four labelled
 * rows: sales count, average sale price, stock and return rate. The return rate is scaled by 10000
 * and rounded before formatPercent, so 0.0734 becomes 734.
 */
package analytics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.AnalyticsProduct
import shop.besarfeh.core.network.model.SellerAnalytics
import app.ui.util.formatWithSeparators
import app.ui.util.formatAmount
import app.ui.util.formatPercent

val AnalyticsBodyContent: @Composable (SellerAnalytics) -> Unit = { analytics ->
    SellerAnalyticsBody(analytics)
}

/**
 * Rows are spaced 6dp apart and aligned to the start edge under the title.
 */
val AnalyticsItemContent: @Composable (AnalyticsProduct) -> Unit = { item ->
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = item.title, style = TextStyles.titleStyle)
        analyticsRow("تعداد فروش", formatWithSeparators(item.sold))
        analyticsRow("میانگین قیمت فروش", formatAmount(item.avgPriceIrr, true))
        analyticsRow("موجودی", formatWithSeparators(item.stock))
        // Return rate is passed in hundredths of a percent.
        analyticsRow("نرخ مرجوعی", formatPercent(Math.round(item.returnRate * 10000).toInt()))
    }
}
