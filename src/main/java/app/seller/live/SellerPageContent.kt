/*
 * Column content that delegates to DisputeUi.renderSpacerWith. It skips to the group end when
 * Compose reports unchanged inputs and the composer is skipping.
 */
package app.seller.live

import androidx.compose.runtime.Composer
import app.dispute.ui2.DisputeUi
import androidx.compose.foundation.layout.ColumnScope

object SellerPageContent : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DisputeUi.renderSpacerWith(3, 120, composer, 54, 0)
        }
    }
}
