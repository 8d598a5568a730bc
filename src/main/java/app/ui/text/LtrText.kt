package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDirection
import app.ui.components.TextStyles

/** Text laid out left to right (numbers, handles, IBANs) inside right-to-left text. */
@Composable
fun LtrText(text: String) {
    Text(text, style = TextStyles.bodyStyle.copy(textDirection = TextDirection.Ltr))
}
