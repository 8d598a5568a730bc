package app.dispute.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.TextStyles
import app.ui.components.appColors

object DisputeUi {
    /** A short note under a panel, in the tertiary colour. */
    @JvmStatic
    @Composable
    fun renderFootnote(text: String, modifier: Modifier = Modifier) {
        Text(text, modifier, style = TextStyles.captionStyle.copy(color = appColors().textTertiary))
    }
}
