package app.product.form

import A.A_2
import S.q_2
import app.dispute.ui2.DisputeUi

/**
 * When the skip check fails, the only content is one spacer; the scope parameter is never read.
 */
object PlaceholderScreen : (A_2, q_2, Int) -> Unit {
    override fun invoke(scope: A_2, composer: q_2, changed: Int) {
        // Skips the content when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            DisputeUi.renderSpacer(4, 140, composer, 54, 0)
        }
    }
}
