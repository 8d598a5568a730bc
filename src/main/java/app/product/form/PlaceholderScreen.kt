package app.product.form

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.dispute.ui2.DisputeUi

/**
 * When the skip check fails, the only content is one spacer; the scope parameter is never read.
 */
object PlaceholderScreen : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips the content when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DisputeUi.renderSpacerWith(4, 140, composer, 54, 0)
        }
    }
}
