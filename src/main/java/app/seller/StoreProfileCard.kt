package app.seller

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.TextStyles
import app.ui.components.actionRow
import app.ui.components.appColors
import shop.besarfeh.core.network.model.Me

/** The storefront's account card: who holds the store ([profile]) and the way to edit it ([onEdit]). */
@Composable
fun StoreProfileCard(profile: Any?, onEdit: () -> Unit, trailing: (@Composable () -> Unit)?) {
    val me = profile as? Me
    actionRow(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Column(Modifier.weight(1f)) {
                Text(me?.fullName() ?: "\u2014", style = TextStyles.labelStyle)
                if (me != null) Text(me.phone, style = TextStyles.subtitleStyle.copy(color = appColors().textSecondary))
            }
            AppButton("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644", onEdit, style = ButtonStyle.Secondary, size = ButtonSize.Sm)
            trailing?.invoke()
        }
    }
}
