package app.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.TextStyles
import app.ui.components.bottomBorder
import app.ui.components.appColors

/** A screen's title bar, with a back arrow when [onBack] is given. */
@Composable
fun AppTopBar(title: String, onBack: (() -> Unit)? = null) {
    val colors = appColors()
    Row(
        Modifier.fillMaxWidth().height(52.dp).bottomBorder(colors.separator).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onBack != null) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "\u0628\u0627\u0632\u06af\u0634\u062a")
            }
        }
        Text(title, Modifier.padding(horizontal = 8.dp), style = TextStyles.overlineStyle, color = colors.text)
    }
}
