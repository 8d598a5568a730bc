package app.dispute.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.components.AppShapes
import app.ui.components.appColors

object DisputeUi {
    /** A bordered card that stacks its content. */
    @Composable
    @JvmStatic
    fun Block(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
        val colors = appColors()
        Column(
            modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clip(AppShapes.medium)
                .background(colors.bgElevated).border(1.dp, colors.separator, AppShapes.medium).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = content,
        )
    }
}
