package app.shop.ui

import androidx.compose.runtime.Composable
import app.ui.components.ColorPalette
import app.ui.components.ScreenScaffold

// SellerIntroCard, moved out of AddressCardContent.kt (held out): it wraps a seller store form
// (StoreForm, SellerStoreForm, defined nowhere) and nothing calls it; the storefront editor is
// app/seller/StorefrontScreen.kt.
@Composable
fun SellerIntroCard(
    form: StoreForm,
    fieldErrors: Map<String, String>,
    onFormChange: (StoreForm) -> Unit,
    colors: ColorPalette,
    categories: List<String>
) {
    // Only wraps the shared store form in a titled scaffold.
    ScreenScaffold(title = "ساخت فروشگاه") {
        SellerStoreForm(form, fieldErrors, onFormChange, colors, categories)
    }
}
