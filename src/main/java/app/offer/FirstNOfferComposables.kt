package app.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.shop.ui.OfferTiers
import app.ui.components.AppTextField
import app.ui.components.TextStyles
import app.ui.components.appColors
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import shop.besarfeh.core.network.model.FirstNOffer

/** First-N offer parts as the restart lambdas call them. */
object FirstNOfferComposables {
    /**
     * The First-N [offer] of a product: its tiers, a field per value of [values] ([onValueChange]
     * gets the list with the one typed), the [errors] under them, and [onSubmit] when done; the
     * fields take input only while [enabled].
     */
    @Composable
    @JvmStatic
    fun OfferEditor(offer: FirstNOffer, values: List<String>, errors: List<String>, enabled: Boolean, onValueChange: (List<String>) -> Unit, onSubmit: (FirstNOffer) -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(offer.product.title, style = TextStyles.titleStyle, color = appColors().text)
            OfferTiers(offer, compact = false)
            values.forEachIndexed { i, value ->
                AppTextField(value, { typed -> onValueChange(values.toMutableList().also { it[i] = typed }) }, enabled = enabled, keyboardType = KeyboardType.Number, error = errors.getOrNull(i))
            }
            app.ui.components.AppButton("\u062b\u0628\u062a", { onSubmit(offer) }, enabled = enabled)
        }
    }
}
