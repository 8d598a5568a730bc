package app.dispute.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import app.ui.components.AppTextField
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.toEnglishDigits

/** An amount typed in tomans and kept in rials; an empty field is null. */
@Composable
fun amountField(value: Long?, onValueChange: (Long?) -> Unit, label: String, supportingText: String? = null) {
    Column {
        AppTextField(
            value = value?.let { (it / 10).toString() } ?: "",
            onValueChange = { text -> onValueChange(toEnglishDigits(text).filter(Char::isDigit).toLongOrNull()?.times(10)) },
            label = "$label (تومان)",
            keyboardType = KeyboardType.Number,
            maxLength = 13,
            ltr = true,
        )
        if (supportingText != null) Text(supportingText, style = TextStyles.captionStyle, color = appColors().textSecondary)
    }
}

/** A several-line text field with its error line. */
@Composable
fun descriptionField(value: String, onValueChange: (String) -> Unit, label: String, error: String? = null) {
    AppTextField(value, onValueChange, label = label, error = error, minLines = 3)
}
