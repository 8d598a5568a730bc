package app.dispute

import shop.besarfeh.core.network.model.DisputeAction
import app.ui.components.ColorPalette
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.DisputeDetail

/**
 * Shows the message thread, followed by either the reply composer or a notice explaining why
 * replies are unavailable.
 */
class DisputeActions(
    val detail: DisputeDetail,
    val canSend: M2.c_2<DisputeAction, Boolean>,
    val isClosed: Boolean,
    val showAction: Boolean,
    val actionContent: M2.f_2<*, *, *, *>,
    val palette: ColorPalette
) : M2.f_2<A.A_2, S.q_2, Int, z2.z_2> {

    override fun invoke(scope: A.A_2, composer: S.q_2, changed: Int): z2.z_2 {
        // Recomposition may be skipped when the inputs are unchanged
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            DisputeUiKt.showMessages(detail.messages, composer, 0)
            // canSend is called even for a closed dispute, but its answer only matters when
            // isClosed is false.
            val sendMessage = canSend.invoke(DisputeAction.SEND_MESSAGE)
            if (sendMessage && !isClosed) {
                // Each branch passes its own constant to U and ends with p(false), so the two
                // constants must stay distinct.
                composer.U(-557510438)
                DisputeUiKt.showComposer(showAction, actionContent, composer, 0)
                composer.p(false)
            } else {
                composer.U(-557436999)
                // A closed dispute always gets the closed notice, whatever canSend returned.
                val value = when {
                    isClosed ->
                        "پرونده بسته شده و ارسال پیام ممکن نیست."
                    else -> "در حال حاضر امکان ارسال پیام وجود ندارد."
                }
                P.Q0_2.b(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        L0.H_2.a(TextStyles.subtitleStyle, palette.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                                16777214),
                        composer, 0, 0, 65534)
                composer.p(false)
            }
        }
        return z2.z_2.a
    }
}
