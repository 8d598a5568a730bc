package app.products

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.toPersianDigits
import coil.compose.AsyncImage

/** A product's stock figures: available, sold, reserved and likes ([compact] on one line). */
@Composable
fun ProductStatsRow(stock: Int, sold: Int, reserved: Int, likes: Int, compact: Boolean) {
    val colors = appColors()
    Row(horizontalArrangement = Arrangement.spacedBy(if (compact) 8.dp else 16.dp)) {
        for ((label, value) in listOf("\u0645\u0648\u062c\u0648\u062f" to stock, "\u0641\u0631\u0648\u062e\u062a\u0647" to sold, "\u0631\u0632\u0631\u0648" to reserved, "\u067e\u0633\u0646\u062f" to likes)) {
            Text(label + " " + toPersianDigits(value), style = TextStyles.captionStyle.copy(color = colors.textSecondary))
        }
    }
}
