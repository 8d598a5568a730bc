package analytics.ui

import android.gov.nist.core.ComposeHelpers
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.booking.Stat
import app.dispute.ui2.DisputeUi
import app.seller2.statGrid
import app.ui.components.SelectableChipRow
import app.ui.components.TabItem
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.TimeFormatter
import app.ui.util.formatAmount
import shop.besarfeh.core.network.model.AnalyticsDay
import shop.besarfeh.core.network.model.SellerAnalytics

/** The ranges the report offers, in days. */
private val analyticsRanges = listOf(
    TabItem(7, "\u06f7 \u0631\u0648\u0632 \u0627\u062e\u06cc\u0631"),
    TabItem(30, "\u06f3\u06f0 \u0631\u0648\u0632 \u0627\u062e\u06cc\u0631"),
)

/** Seller reports: the chosen range's money, daily orders and revenue, and the best-selling products. */
@Composable
fun SellerAnalyticsScreen(nav: NavController) {
    val days = remember { mutableStateOf(30) }
    val analytics = ComposeHelpers.rememberFetchController(days.value) { fetchSellerAnalytics(days) }
    DisputeUi.SellerPage {
        DisputeUi.renderTitledSection(
            "\u06af\u0632\u0627\u0631\u0634\u200c\u0647\u0627",
            subtitle = "\u0641\u0631\u0648\u0634\u060c \u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627 \u0648 \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u067e\u0631\u0641\u0631\u0648\u0634",
            action = Pair("\u062f\u0627\u0634\u0628\u0648\u0631\u062f", { nav.navigate("seller"); Unit }),
        )
        SelectableChipRow(days.value, { days.value = it }, analyticsRanges)
        DisputeUi.renderResultState(analytics, { DisputeUi.renderSpacer(3, 160) }) { AnalyticsBodyContent(it as SellerAnalytics) }
    }
}

/** The report of one range: money figures, then the orders and revenue charts and the top products. */
@Composable
fun SellerAnalyticsBody(analytics: SellerAnalytics) {
    val finance = analytics.finance
    statGrid(
        listOf(
            Stat("\u0641\u0631\u0648\u0634 \u0646\u0627\u062e\u0627\u0644\u0635", formatAmount(finance.grossIrr, true), null),
            Stat("\u06a9\u0627\u0631\u0645\u0632\u062f \u067e\u0644\u062a\u0641\u0631\u0645", formatAmount(finance.commissionIrr, true), null),
            Stat("\u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a\u200c\u0647\u0627", formatAmount(finance.refundsIrr, true), null),
            Stat("\u0642\u0627\u0628\u0644 \u0628\u0631\u062f\u0627\u0634\u062a", formatAmount(finance.availableIrr, true), null),
        ),
        null,
    )
    DisputeUi.renderActionCard(title = "\u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627\u06cc \u0631\u0648\u0632\u0627\u0646\u0647") { DailyOrdersSection(analytics) }
    DisputeUi.renderActionCard(title = "\u062f\u0631\u0622\u0645\u062f \u0631\u0648\u0632\u0627\u0646\u0647") { DailyRevenueSection(analytics) }
    DisputeUi.renderActionCard(title = "\u0645\u062d\u0635\u0648\u0644\u0627\u062a \u067e\u0631\u0641\u0631\u0648\u0634") { TopProductsSection(analytics) }
}

/**
 * A chart of one value per day ([valueOf]), as a line or as bars. [fullPeriod] labels it with the
 * range's first and last day; otherwise the largest value is given.
 */
@Composable
fun BarChart(days: List<AnalyticsDay>, isLine: Boolean, valueOf: (AnalyticsDay) -> Float, fullPeriod: Boolean, modifier: Modifier?) {
    val colors = appColors()
    val values = days.map(valueOf)
    // A range without any value still draws its grid, against a scale of one.
    val max = values.maxOrNull()?.takeIf { it > 0f } ?: 1f
    val draw = SalesChartDrawer(values, isLine, colors.accent, colors.separator, max)
    Canvas((modifier ?: Modifier).fillMaxWidth().height(160.dp)) { draw(this) }
    val caption = if (fullPeriod) {
        TimeFormatter.formatDate(days.first().date + "T12:00:00Z") + " \u062a\u0627 " + TimeFormatter.formatDate(days.last().date + "T12:00:00Z")
    } else {
        "\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646: " + formatAmount(values.maxOrNull()?.toLong() ?: 0L, true)
    }
    Text(caption, style = TextStyles.captionStyle.copy(color = colors.textSecondary))
}

/** X of point [this] of [count] across [width], from the right edge as the bars are laid out. */
internal fun Int.computeSpacing(width: Float, count: Int): Float = width - (this + 0.5f) * (width / count)

/** The line shown in place of an empty chart or list. */
@Composable
fun showTitleSubtitle(text: String) {
    Text(text, style = TextStyles.subtitleStyle.copy(color = appColors().textSecondary))
}

/** The items of a list, each drawn by [itemContent], spaced apart. */
@Composable
fun <T> PagedList(items: List<T>, modifier: Modifier?, itemContent: @Composable (T) -> Unit) {
    Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        for (item in items) itemContent(item)
    }
}

/** A label and its value on one line. */
@Composable
fun analyticsRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f), style = TextStyles.subtitleStyle.copy(color = appColors().textSecondary))
        Text(value, style = TextStyles.headlineStyle)
    }
}
