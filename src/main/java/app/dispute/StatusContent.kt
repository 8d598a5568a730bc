/*
 * Draws a status label's badge inside a composer-taking lambda, so callers that hold a Composer
 * can render it.
 */
package app.dispute

import androidx.compose.runtime.Composer
import app.ui.components.StatusLabel
import app.ui.components.statusBadge
import app.ui.util.runComposable

/** A status as its badge (DisputeDetailSection's status row). */
class StatusContent(private val status: StatusLabel, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The caller's changed flags pass unaltered to runComposable.
     */
    override fun invoke(composer: Composer, changed: Int) =
        runComposable(composer, changed) { statusBadge(status.label, tone = status.tone) }
}
