@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.dispute.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.durationText

/** A dispute's resolution: the [amount] to refund and the button that settles it ([onResolve] gets the amount). */
@Composable
fun ResolutionSheet(amount: Long, onResolve: (Long) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("\u0645\u0628\u0644\u063a \u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a", style = TextStyles.labelStyle, color = appColors().textSecondary)
        durationText(amount, style = TextStyles.titleStyle)
        AppButton("\u062a\u0623\u06cc\u06cc\u062f", { onResolve(amount) }, fullWidth = true)
    }
}
