package app.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDirection
import app.ui.util.toPersianDigits

/** A value such as a case number, in Persian digits and left to right ([monospace]: in a fixed-width face). */
@Composable
fun ValueText(text: String, modifier: Modifier? = null, monospace: Boolean = false, style: TextStyle? = null) {
    val base = style ?: LocalTextStyle.current
    Text(
        toPersianDigits(text), modifier ?: Modifier,
        style = base.copy(textDirection = TextDirection.Ltr, fontFamily = if (monospace) FontFamily.Monospace else base.fontFamily),
    )
}

/** [style] laid out left to right (for Java callers: TextStyle.copy is value-class mangled). */
fun ltrStyle(style: TextStyle): TextStyle = style.copy(textDirection = TextDirection.Ltr)
