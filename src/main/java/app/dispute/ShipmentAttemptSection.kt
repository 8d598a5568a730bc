/*
 * Renders a single shipment attempt through one of two list renderers chosen by kind: 0 uses
 * renderShipments, and any other value uses DeliveryScreens.ShipmentList.
 */
package app.dispute

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.delivery.DeliveryScreens
import app.ui.util.runComposable
import shop.besarfeh.core.network.model.ShipmentAttempt

class ShipmentAttemptSection(
    val attempt: ShipmentAttempt,
    val kind: Int
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Recomposition may be skipped when the inputs are unchanged
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both renderers take a list, so the one attempt is wrapped in a one-element list
            // before the branch.
            val attempts = listOf(attempt)
            when (kind) {
                0 -> {
                    runComposable(composer, 0) { renderShipments(attempts) }
                }
                else -> {
                    runComposable(composer, 0) { DeliveryScreens.ShipmentList(attempts) }
                }
            }
        }
    }
}
