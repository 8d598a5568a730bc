package app.seller.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.toEnglishDigits
import shop.besarfeh.core.network.model.FeeOwner
import shop.besarfeh.core.network.model.RedispatchBody

/**
 * The redispatch sheet: an optional extra shipping fee (in tomans; [resentAt] holds its text), who
 * pays it, and a note.
 */
@Composable
fun SellerReviewContent(
    onAction: (Any?) -> Unit,
    submitting: Boolean,
    resentAt: MutableState<String?>,
    shippingCost: MutableState<FeeOwner>,
    resentReason: MutableState<String>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            "\u0628\u0633\u062a\u0647 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0631\u0633\u0627\u0644 \u0645\u06cc\u200c\u0634\u0648\u062f. \u0627\u06af\u0631 \u0647\u0632\u06cc\u0646\u0647 \u0627\u0631\u0633\u0627\u0644 \u062a\u0627\u0632\u0647\u200c\u0627\u06cc \u062f\u0627\u0631\u062f\u060c \u0645\u0628\u0644\u063a \u0648 \u067e\u0631\u062f\u0627\u062e\u062a\u200c\u06a9\u0646\u0646\u062f\u0647 \u0622\u0646 \u0631\u0627 \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f.",
            style = TextStyles.subtitleStyle.copy(color = appColors().textSecondary),
        )
        AppTextField(
            resentAt.value ?: "",
            { resentAt.value = it.toEnglishDigits().filter { c -> c.isDigit() }.ifEmpty { null } },
            label = "\u0647\u0632\u06cc\u0646\u0647 \u0627\u0636\u0627\u0641\u0647 \u0627\u0631\u0633\u0627\u0644 (\u062a\u0648\u0645\u0627\u0646\u060c \u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)",
            keyboardType = KeyboardType.Number,
            ltr = true,
        )
        for ((owner, label) in listOf(FeeOwner.BUYER to "\u062e\u0631\u06cc\u062f\u0627\u0631 \u0645\u06cc\u200c\u067e\u0631\u062f\u0627\u0632\u062f", FeeOwner.SELLER to "\u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0645\u06cc\u200c\u067e\u0631\u062f\u0627\u0632\u062f")) {
            Row(
                Modifier.fillMaxWidth().selectable(shippingCost.value == owner, role = Role.RadioButton) { shippingCost.value = owner },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = shippingCost.value == owner, onClick = null)
                Text(label, style = TextStyles.bodyStyle)
            }
        }
        AppTextField(resentReason.value, { resentReason.value = it }, label = "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)", minLines = 2)
        AppButton(
            "\u062b\u0628\u062a \u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f",
            {
                val fee = resentAt.value?.toLongOrNull()?.times(10)
                onAction(RedispatchBody(fee, if (fee != null && fee > 0) shippingCost.value else null, resentReason.value.trim().ifEmpty { null }))
            },
            fullWidth = true,
            loading = submitting,
        )
    }
}
