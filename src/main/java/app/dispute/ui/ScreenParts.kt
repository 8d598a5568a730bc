package app.dispute.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.ui.components.appColors

/** Runs [action] each time the screen resumes, the first time included. */
@Composable
fun runOnResume(action: () -> Unit) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { action() }
}

/** A callback that tells the user that an action failed ([showError]). */
@Composable
fun rememberLiveCallback(): (Throwable) -> Unit = remember { { e: Throwable -> showError(e) } }

/** One padded section of a scrolling screen; [divided] draws a separator line under it. */
@Composable
fun PaddedSection(modifier: Modifier? = null, divided: Boolean = false, content: @Composable ColumnScope.() -> Unit) {
    val colors = appColors()
    Column((modifier ?: Modifier).fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
        if (divided) Box(Modifier.fillMaxWidth().height(1.dp).background(colors.separator))
    }
}
