package app.seller.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.components.TextStyles

/** The wizard's state helpers as the compiled callers (and SubmitSellerApplication) name them. */
object SellerApplicationScreens {
    /** The wizard's step titles, in step order. */
    @JvmField
    val stepLabels: List<String> = app.seller.ui.stepLabels

    /** The step number held in [state]. */
    @JvmStatic
    fun readIntState(state: MutableState<*>): Int = (state.value as Number).toInt()

    /** A settings line: [icon] in the packed colour [color] before [text] (TextContentLambda 1 restarts it). */
    @Composable
    @JvmStatic
    fun settingRow(icon: ImageVector, color: Long, text: String) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(icon, null, tint = Color(color.toULong()))
            Text(text, style = TextStyles.bodyStyle)
        }
    }
}
