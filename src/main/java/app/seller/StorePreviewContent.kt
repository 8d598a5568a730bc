/*
 * Renders a preview of the store page from the in-progress edit states, so any change to name,
 * logo, media or description recomposes the preview. The handle and the verified flag come from
 * the Store passed in, so edits do not change them. A caption above the preview and an extra note
 * for unverified stores complete the column.
 */
package app.seller

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import preview.ProductsScreen
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.Store
import app.ui.components.ColorPalette
import app.ui.components.TextStyles

@Composable
fun StorePreviewContent(
    palette: ColorPalette,
    store: Store,
    products: ArrayList<*>,
    nameState: State<String?>,
    logoState: State<Media?>,
    mediaState: State<String?>,
    descriptionState: State<String?>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            "\u067e\u06cc\u0634\u200c\u0646\u0645\u0627\u06cc\u0634 \u0635\u0641\u062d\u0647 \u0639\u0645\u0648\u0645\u06cc",
            style = TextStyles.captionStyle.copy(color = palette.textSecondary),
        )
        ProductsScreen(
            title = nameState.value,
            id = store.handle,
            logo = logoState.value?.url,
            media = mediaState.value,
            description = descriptionState.value,
            products = products,
            verified = store.verified
        )
        // The extra note appears only when the store is not verified, matching the verified flag
        // of false that ProductsScreen receives in that case.
        if (!store.verified) {
            Text(
                "\u0646\u0634\u0627\u0646 \u062a\u0623\u06cc\u06cc\u062f \u0641\u0642\u0637 \u067e\u0633 \u0627\u0632 \u062a\u0623\u06cc\u06cc\u062f \u062d\u0633\u0627\u0628 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u06cc \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                style = TextStyles.captionStyle.copy(color = palette.textSecondary),
            )
        }
    }
}
