package app.shop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDirection
import androidx.navigation.NavController
import app.ui.components.ColorPalette
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.BankCard

/** The "add card" link of the no-verified-card notice; it opens the bank cards page. */
@Composable
fun BankCardNoticeAction(navController: NavController?, colors: ColorPalette) {
    if (navController == null) return
    Text(
        "\u0627\u0641\u0632\u0648\u062f\u0646 \u06a9\u0627\u0631\u062a",
        Modifier.clickable(role = Role.Button) { navController.navigate("profile/cards") },
        style = TextStyles.bodyStyle.copy(color = colors.accent),
    )
}

/** A card's bank name over its masked number. */
@Composable
fun BankCardLabel(card: BankCard, colors: ColorPalette) {
    Column {
        Text(card.bankName, style = TextStyles.titleStyle)
        Text(card.panMasked, style = TextStyles.captionStyle.copy(color = colors.textSecondary, textDirection = TextDirection.Ltr))
    }
}
