package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import app.ui.components.AppTextField
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.toEnglishDigits

/**
 * An amount typed in tomans and passed on in rials ([value] and [onValueChange] are rials). An
 * empty field passes 0. [helperText] shows under the field while there is no [errorText].
 */
@Composable
fun AmountField(
    value: Long?,
    onValueChange: (Long) -> Unit,
    label: String,
    helperText: String? = null,
    errorText: String? = null,
    enabled: Boolean = true,
) {
    Column {
        AppTextField(
            value = if (value == null || value <= 0L) "" else (value / 10).toString(),
            onValueChange = { text ->
                val digits = toEnglishDigits(text).filter { it.isDigit() }
                if (digits.isEmpty()) onValueChange(0L) else digits.toLongOrNull()?.let { onValueChange(it * 10) }
            },
            label = "$label (\u062a\u0648\u0645\u0627\u0646)",
            error = errorText,
            enabled = enabled,
            keyboardType = KeyboardType.Number,
            maxLength = 13,
            ltr = true,
        )
        if (errorText == null && helperText != null) {
            Text(helperText, style = TextStyles.captionStyle, color = appColors().textSecondary)
        }
    }
}
