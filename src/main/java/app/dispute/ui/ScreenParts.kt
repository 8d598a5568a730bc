package app.dispute.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

/** Runs [action] each time the screen resumes, the first time included. */
@Composable
fun runOnResume(action: () -> Unit) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { action() }
}

/** A callback that tells the user that an action failed ([showError]). */
@Composable
fun rememberLiveCallback(): (Throwable) -> Unit = remember { { e: Throwable -> showError(e) } }
