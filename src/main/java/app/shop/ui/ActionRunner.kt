package app.shop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.TextStyles
import app.ui.components.appColors

/** Rows of the shop's settings and actions. */
object ActionRunner {
    /**
     * A titled row with a switch: a tap on the row runs [onClick], the switch hands its new state
     * to [onChange]; both only while [enabled] (DelegatedRenderAction restarts it).
     */
    @JvmStatic
    @Composable
    fun ActionRow(enabled: Boolean, onClick: () -> Unit, onChange: (Boolean) -> Unit, checked: Boolean, title: String, subtitle: String?) {
        Row(
            Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(title, style = TextStyles.bodyStyle)
                if (subtitle != null) Text(subtitle, style = TextStyles.subtitleStyle.copy(color = appColors().textSecondary))
            }
            Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
        }
    }
}
