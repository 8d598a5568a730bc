package app.shop.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsNone
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.ui.components.LoginPrompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The bell of the reminder button: filled while the reminder is set. */
@Composable
fun ReminderButtonIcon(reminderState: MutableState<Boolean>) {
    Icon(if (reminderState.value) Icons.Filled.Notifications else Icons.Filled.NotificationsNone, contentDescription = null)
}

/**
 * Sets or clears the reminder of live [liveId], whichever it is not; a signed-out user is asked to
 * sign in instead. A tap while a change runs does nothing.
 */
fun toggleLiveReminder(
    loginPrompt: LoginPrompt,
    scope: CoroutineScope,
    loadingState: MutableState<Boolean>,
    reminderState: MutableState<Boolean>,
    liveId: String,
    onChanged: () -> Unit,
) {
    if (!ApiClientProvider.sessionStore.isLoggedIn()) {
        loginPrompt.show()
        return
    }
    if (loadingState.value) return
    loadingState.value = true
    scope.launch { ReminderToggle(!reminderState.value, liveId, onChanged, reminderState, loadingState) }
}
