package app.dispute.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.api.toUserMessage
import app.shop.ui.AsyncStateHolder
import app.ui.components.SnackbarQueue
import app.ui.components.TextStyles
import app.ui.components.UiComponents
import app.ui.components.appColors

/** Runs [action] each time the screen resumes, the first time included. */
@Composable
fun runOnResume(action: () -> Unit) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { action() }
}

/** A callback that shows a failure to the user as an error toast. */
@Composable
fun rememberLiveCallback(): (Throwable) -> Unit = remember { { e: Throwable -> SnackbarQueue.showError(e.toUserMessage()) } }

/** One padded section of a scrolling screen; [divided] draws a separator line under it. */
@Composable
fun PaddedSection(modifier: Modifier? = null, divided: Boolean = false, content: @Composable ColumnScope.() -> Unit) {
    val colors = appColors()
    Column((modifier ?: Modifier).fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
        if (divided) Box(Modifier.fillMaxWidth().height(1.dp).background(colors.separator))
    }
}
