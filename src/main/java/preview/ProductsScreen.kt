package preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.dispute.ui2.DisputeUi
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.verifiedBadge
import app.ui.util.toPersianDigits
import coil.compose.AsyncImage

/**
 * The head of a store's public page as buyers see it: logo, name, handle and badge, the city after
 * the handle and the store's introduction under them. The storefront (PaymentSheetContent) hands
 * the introduction in as [media] and the city as [description], in StorePreviewContent's order.
 */
@Composable
fun ProductsScreen(title: String?, id: String, logo: String?, media: String?, description: String?, products: ArrayList<*>, verified: Boolean) {
    val colors = appColors()
    DisputeUi.renderActionCard {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(model = logo, contentDescription = null, modifier = Modifier.size(56.dp).clip(AppShapes.pill).background(colors.bgSecondary), contentScale = ContentScale.Crop)
            Column {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(title.orEmpty(), style = TextStyles.overlineStyle)
                    if (verified) verifiedBadge()
                }
                Text("@$id" + (description?.let { " \u00b7 $it" } ?: ""), style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
            }
        }
        if (!media.isNullOrBlank()) Text(media, style = TextStyles.bodyStyle)
        Text(toPersianDigits(products.size) + " \u0645\u062d\u0635\u0648\u0644", style = TextStyles.captionStyle.copy(color = colors.textSecondary))
    }
}
