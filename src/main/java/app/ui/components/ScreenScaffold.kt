/*
 * Lays out a full screen on the palette background. The body takes all the height the bottom bar
 * leaves, scrolls, and spaces the title and content 14dp apart. A divider and the padded bar
 * follow only when a bar is given, so the bar stays at the bottom while the body scrolls.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A screen: its optional [title], its [content] scrolling in the padded body, and the optional
 * [bottomBar] pinned under it.
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    title: String? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val theme = appColors()
    Column(modifier.fillMaxSize().background(theme.bg)) {
        // Scroll comes before padding, so the 16dp inset scrolls with the content; weight gives
        // the scroll a bounded height.
        Column(
            Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            if (title != null) Text(title, style = TextStyles.linkStyle, color = theme.text)
            content()
        }
        if (bottomBar != null) {
            HorizontalDivider(color = theme.separator)
            Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) { bottomBar() }
        }
    }
}
