package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.PresenceStatus
import app.ui.components.showStatusCard
import app.ui.util.runComposable

/** The avatar (showStatusCard) for callers that hold a composer. */
object Avatars {
    /** [url]'s picture, or [name]'s first letter, in a circle of [size] dp; a null [status] is none. */
    @JvmStatic
    fun Avatar(
        url: String?, name: String?, modifier: Modifier?, size: Int, status: PresenceStatus?, isLive: Boolean, showPulse: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer, changed) {
        showStatusCard(url, name, modifier ?: Modifier, size.toFloat(), status ?: PresenceStatus.None, isLive, showPulse)
    }
}
