/*
 * Shows a bank card as its bank name above its masked number in the secondary text colour.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDirection
import app.ui.components.ColorPalette
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.BankCard

/** A card's bank name over its masked number. */
@Composable
fun BankCardLabel(card: BankCard, colors: ColorPalette) {
    Column {
        Text(card.bankName, style = TextStyles.titleStyle)
        // Ltr keeps the masked digits in left-to-right order inside a right-to-left layout.
        Text(card.panMasked, style = TextStyles.captionStyle.copy(color = colors.textSecondary, textDirection = TextDirection.Ltr))
    }
}
