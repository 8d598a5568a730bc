/*
 * Builds the sections of the analytics screen inside a column. Each section checks its list first
 * and shows a no-data message when the list is empty. Otherwise it hands the list to BarChart or
 * PagedList.
 */
package analytics.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import shop.besarfeh.core.network.model.SellerAnalytics

@Composable
fun ColumnScope.DailyOrdersSection(analytics: SellerAnalytics) {
    if (analytics.daily.isEmpty()) {
        showTitleSubtitle("داده\u200cای برای این بازه وجود ندارد")
    } else {
        // Orders use the line mode with fullPeriod on.
        BarChart(analytics.daily, isLine = true, { it.orders.toFloat() }, fullPeriod = true, null)
    }
}

@Composable
fun ColumnScope.DailyRevenueSection(analytics: SellerAnalytics) {
    if (analytics.daily.isEmpty()) {
        showTitleSubtitle("داده\u200cای برای این بازه وجود ندارد")
    } else {
        // Revenue draws bars from gmvIrr with fullPeriod off.
        BarChart(analytics.daily, isLine = false, { it.gmvIrr.toFloat() }, fullPeriod = false, null)
    }
}

@Composable
fun ColumnScope.TopProductsSection(analytics: SellerAnalytics) {
    if (analytics.products.isEmpty()) {
        showTitleSubtitle("فروشی در این بازه ثبت نشده است")
    } else {
        PagedList(analytics.products, null, AnalyticsItemContent)
    }
}
