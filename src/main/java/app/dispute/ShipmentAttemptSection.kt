package app.dispute

import app.delivery.DeliveryScreens
import shop.besarfeh.core.network.model.ShipmentAttempt

/**
 * Shows one shipment attempt using one of two list renderers.
 */
class ShipmentAttemptSection(
    val attempt: ShipmentAttempt,
    val kind: Int
) : M2.f_2<A.A_2, S.q_2, Int, z2.z_2> {

    override fun invoke(scope: A.A_2, composer: S.q_2, changed: Int): z2.z_2 {
        // Recomposition may be skipped when the inputs are unchanged
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            // Both renderers receive this same value built from the one attempt. Kind 0 picks the
            // dispute renderer, and every other value, negatives included, picks DeliveryScreens.
            val attempts = w3.d_2.K(attempt)
            when (kind) {
                0 -> {
                    DisputeUiKt.renderShipments(attempts, composer, 0)
                }
                else -> {
                    DeliveryScreens.ShipmentList(attempts, composer, 0)
                }
            }
        }
        return z2.z_2.a
    }
}
