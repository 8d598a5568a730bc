/*
 * Renders a list of ladder segments as a Compose view, using only the fields read from each
 * LadderSegment. First it draws a proportional bar with one box per segment, then one bordered
 * card per segment showing its place range, price and discount. When requested, each card also
 * gets a sold/reserved/free progress bar and counts. Both passes iterate the same list in order,
 * so the bar and the cards line up.
 */
package app.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.ranges.coerceIn
import app.ui.util.formatPercent
import app.ui.util.toPersianDigits
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import app.ui.components.ThemeAccess
import app.ui.components.priceText
import kotlin.math.max
import app.ui.components.appColors

/**
 * Segment colors are picked by index modulo the list size, so a seventh segment (index 6) reuses
 * the first color.
 */
val palette: List<Color> = listOf(
    0xFFD62976,
    0xFFFA7E1E,
    0xFF962FBF,
    0xFF4F5BD5,
    0xFF0095F6,
    0xFF2E9E44
).map { Color(it) }

/**
 * The default of showDetails hides the progress bars and counts, leaving just the bar and the
 * range, price and discount cards.
 */
@Composable
fun renderTickets(
    tickets: ArrayList<LadderSegment>, showDetails: Boolean = false, modifier: Modifier = Modifier
) {
    // An empty list emits nothing at all, not even the outer column.
    if (tickets.isEmpty()) return
    val c = appColors()
    Column(
        modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Bar of segments, each weighted by the number of places it covers
        Row(
            modifier = Modifier.fillMaxWidth().height(26.dp)
                .clip(AppShapes.small),
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // Tail segments ignore the palette and use the secondary background, but they still
            // consume an index, so the palette position depends on list order.
            tickets.forEachIndexed { i, t ->
                val colr = if (t.tail) c.bgSecondary else palette[i % palette.size]
                // Weight is the inclusive place count, for example from 1 to 3 gives 3; max keeps
                // it at least 1 when to is below from, since Compose needs a positive weight.
                Box(
                    modifier = Modifier.weight(max(1, t.to - t.from + 1).toFloat())
                        .fillMaxHeight().background(colr, RectangleShape), contentAlignment = Alignment.Center
                ) {
                    // The bar label divides basis points by 100 with integer division, so 1250
                    // shows as 12 while the card below formats the full value.
                    Text(
                        if (t.tail) "کامل" else "٪${toPersianDigits(t.discountBps / 100)}",
                        maxLines = 1,
                        style = TextStyles.titleStyle.copy(
                            color = if (t.tail) c.textSecondary else Color.Unspecified,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }

        tickets.forEach { t ->
            val count = t.to - t.from + 1
            // This local modifier shadows the parameter, so the caller's modifier applies only to
            // the outer column, not to each card. Active segments get a thicker accent border.
            val modifier = Modifier.fillMaxWidth().clip(AppShapes.small).border(
                if (t.active) 2.dp else 1.dp,
                if (t.active) c.accent else c.separator,
                AppShapes.small
            )
            Column(
                modifier = modifier.padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A single-place segment shows one number; otherwise the inclusive range is
                    // shown.
                    Text(
                        if (t.from == t.to) "نفر ${toPersianDigits(t.from)}" else "نفر ${toPersianDigits(t.from)} تا ${
                            toPersianDigits(t.to)
                        }", modifier = Modifier.weight(1f), style = TextStyles.captionStyle
                    )
                    priceText(t.priceIrr, style = TextStyles.bodyStyle)
                }
                Text(
                    if (t.tail) "قیمت کامل (بدون تخفیف)"
                    else "${formatPercent(t.discountBps)} تخفیف",
                    style = TextStyles.subtitleStyle.copy(color = c.textSecondary)
                )
                if (showDetails) {
                    // Progress bar: sold, then reserved, then the free remainder
                    Row(
                        Modifier.fillMaxWidth().height(6.dp).clip(AppShapes.tiny)
                            .background(c.bgSecondary, RectangleShape)
                    ) {
                        // Example with count 10, sold 4 and reserved 8: soldFrac is 0.4.
                        val soldFrac = (t.sold / count.toFloat()).coerceIn(0f, 1f)
                        // Clamping reservedFrac to what sold leaves gives 0.6 rather than 0.8, so
                        // the two never exceed the full width.
                        val reservedFrac = (t.reserved / count.toFloat()).coerceIn(0f, 1f - soldFrac)
                        if (soldFrac > 0f) Box(
                            Modifier.weight(soldFrac).fillMaxHeight().background(c.success, RectangleShape)
                        )
                        if (reservedFrac > 0f) Box(
                            Modifier.weight(reservedFrac).fillMaxHeight().background(c.warning, RectangleShape)
                        )
                        // The free remainder needs its own weighted but unpainted box, which lets
                        // the row background show through; without it the weighted boxes before it
                        // would stretch to fill the row.
                        val restFrac = 1f - soldFrac - reservedFrac
                        if (restFrac > 0f) Box(Modifier.weight(restFrac))
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(
                            "فروخته ${toPersianDigits(t.sold)}",
                            style = TextStyles.subtitleStyle.copy(color = c.textSecondary)
                        )
                        Text(
                            "رزرو ${toPersianDigits(t.reserved)}",
                            style = TextStyles.subtitleStyle.copy(color = c.textSecondary)
                        )
                        // Clamped at zero so overbooking shows 0; in the example, 10 − 4 − 8 gives
                        // 0.
                        Text(
                            "باقی ${toPersianDigits(max(0, count - t.sold - t.reserved))}",
                            style = TextStyles.subtitleStyle.copy(color = c.textSecondary)
                        )
                    }
                }
            }

        }
    }
}
