package app.offers

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.util.formatAmount
import shop.besarfeh.core.network.model.ProductCard

/** A product that can be offered: its title and base price; a tap hands the product to [onClick]. */
@Composable
fun ProductOfferCard(product: ProductCard, onClick: (ProductCard) -> Unit, modifier: Modifier) =
    Box(modifier) { app.shop.ui.ItemRow(product.title, formatAmount(product.basePriceIrr, true)) { onClick(product) } }
