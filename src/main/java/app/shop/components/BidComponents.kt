package app.shop.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.components.AppShapes
import app.ui.components.AppTextField
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.priceText
import app.ui.util.divideByTen
import app.ui.util.toEnglishDigits

/**
 * An amount field in tomans for a value held in rials; an empty field is null. Digits typed in
 * Persian are read too.
 */
@Composable
fun bidField(valueIrr: Long?, onChange: (Long?) -> Unit, label: String, error: String? = null) {
    AppTextField(
        valueIrr?.let { divideByTen(it).toString() } ?: "",
        { text -> onChange(toEnglishDigits(text).filter(Char::isDigit).take(13).toLongOrNull()?.times(10)) },
        label = label,
        error = error,
        keyboardType = KeyboardType.Number,
        ltr = true,
    )
}

/** An amount in tomans in [style], with its unit. */
@Composable
fun priceRow(amountIrr: Long, style: TextStyle, modifier: Modifier?) {
    priceText(amountIrr, modifier ?: Modifier, style = style)
}

/** A small labelled amount, e.g. the start price of a lot. */
@Composable
fun statCell(label: String, amountIrr: Long, modifier: Modifier) {
    val theme = appColors()
    Column(modifier.clip(AppShapes.small).background(theme.bgSecondary).padding(8.dp)) {
        Text(label, style = TextStyles.captionStyle, color = theme.textSecondary, maxLines = 1)
        priceText(amountIrr, style = TextStyles.labelStyle)
    }
}
