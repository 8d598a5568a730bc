/*
 * Renders a product summary in one of two modes chosen by kind. Kind 0 emits only status badges.
 * Any other kind shows the title, then reuses kind 0 inside a FlowRow so the badges wrap, then a
 * reference-price row when a price exists, a stock row, and a warning badge when the product is
 * fragile.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.ui.util.formatWithSeparators
import shop.besarfeh.core.network.model.ItemCondition
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.priceText
import app.ui.components.statusBadge
import shop.besarfeh.core.network.model.Product

/**
 * Product summary content by kind: 0 is the badge row, anything else
 * the whole block.
 */
class ProductInfoContent(val kind: Int, val product: Product)
    {
  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  operator fun invoke(scope: Any): Unit {
    when (kind) {
      // Badges: condition, category, brand and model.
      0 -> {
        // Condition text is looked up in the itemConditions map and falls back to no text when the
        // condition has no entry; NEW gets the success tone, every other condition the warning
        // tone.
        statusBadge(
            text = (EmptyStateLambdas.itemConditions as Map<*, *>)[product.condition] as String? ?: "",
            tone = if (product.condition == ItemCondition.NEW) StatusTone.Success else StatusTone.Warning,
        )
        // Category, brand and model each add a badge only when non-null.
        product.category?.let { statusBadge(text = it.nameFa) }
        // The leading U+200E left-to-right mark keeps Latin brand and model text in left-to-right
        // order inside the right-to-left layout.
        product.brand?.let { statusBadge(text = "\u200e${it}") }
        product.model?.let { statusBadge(text = "\u200e${it}") }
      }
      else -> {
      Text(text = product.title,
          style = TextStyles.linkStyle)
      FlowRow(
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalArrangement = Arrangement.spacedBy(6.dp),
      ) {
        // Calling kind 0 here places the badges in the FlowRow's scope, so they wrap onto new
        // lines with 8dp and 6dp gaps.
        ProductInfoContent(0, product).invoke(this)
      }
      // Price and stock, read-only.
      product.referencePriceIrr?.let { price ->
          Row(
              modifier = Modifier.fillMaxWidth(),
              horizontalArrangement = Arrangement.SpaceBetween,
              verticalAlignment = Alignment.CenterVertically,
          ) {
          labelText(text = "قیمت پایه")
          // The price is converted to Long and passed as rials; the whole row is skipped when
          // referencePriceIrr is null.
          priceText(rials = price.toLong(),
              style = TextStyles.linkStyle)
      }
      }
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
      ) {
      labelText(text = "موجودی")
      // Stock above zero shows the separator-formatted count followed by a unit word; zero or
      // negative stock shows the out-of-stock text instead.
      Text(text = if (product.availableStock > 0) {
          "${formatWithSeparators(product.availableStock)} عدد"
      } else {
              "ناموجود"
          },
          style = TextStyles.headlineStyle)
      }
      if (product.fragile) {
          statusBadge(text = "شکستنی",
              tone = StatusTone.Warning,
          )
      }
  }
    }
  }
}
