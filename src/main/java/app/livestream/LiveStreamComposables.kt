package app.livestream

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dispute.ui2.DisputeUi

/** A live stream's settings, as the stream form hands them on (no caller reads a member). */
class StreamSettings

/** Live-stream parts as the restart lambdas call them. */
object LiveStreamComposables {
    /** The stream form's head: [title] over [subtitle]; [settings] go back through [onSettingsChange] unchanged. */
    @Composable
    @JvmStatic
    fun StreamForm(title: String, subtitle: String?, modifier: Modifier, enabled: Boolean, settings: StreamSettings, onSettingsChange: (StreamSettings) -> Unit) =
        DisputeUi.renderTitledSection(title, modifier, subtitle)
}
