package app.dispute.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection

/** [text] in [style]; [ltr] lays it out left to right (phone numbers, handles) inside RTL text. */
@Composable
fun styledText(text: String, ltr: Boolean = false, style: TextStyle) {
    Text(text, style = if (ltr) style.copy(textDirection = TextDirection.Ltr) else style)
}
