/*
 * Renders a dispute's message thread, then either a reply composer or a read-only notice saying
 * why replying is unavailable. The composer appears only when canSend allows
 * DisputeAction.SEND_MESSAGE and the dispute is not closed. Every other combination falls to the
 * notice branch.
 */
package app.dispute

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.dispute2.showComposer
import app.dispute2.showMessages
import app.ui.util.runComposable
import shop.besarfeh.core.network.model.Attachment
import shop.besarfeh.core.network.model.DisputeAction
import app.ui.components.ColorPalette
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.DisputeDetail

class DisputeActions(
    val detail: DisputeDetail,
    val canSend: (DisputeAction) -> Boolean,
    val isClosed: Boolean,
    val showAction: Boolean,
    val actionContent: suspend (String, List<Attachment>) -> Unit,
    val palette: ColorPalette
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Recomposition may be skipped when the inputs are unchanged
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The message list is drawn before the branch, so the thread shows whether or not
            // replying is allowed.
            runComposable(composer, 0) { showMessages(detail.messages) }
            val sendMessage = canSend.invoke(DisputeAction.SEND_MESSAGE)
            if (sendMessage && !isClosed) {
                // Each branch passes its own constant to startReplaceGroup and ends with endReplaceGroup, so the two
                // constants must stay distinct.
                composer.startReplaceGroup(-557510438)
                runComposable(composer, 0) { showComposer(showAction, actionContent) }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-557436999)
                // The closed notice wins whenever isClosed is true, even if canSend returned true.
                // Only canSend false with isClosed false yields the generic unavailable notice.
                val value = when {
                    isClosed ->
                        "پرونده بسته شده و ارسال پیام ممکن نیست."
                    else -> "در حال حاضر امکان ارسال پیام وجود ندارد."
                }
                runComposable(composer, 0) { Text(value,
                        style = TextStyles.subtitleStyle.copy(color = palette.textSecondary)) }
                composer.endReplaceGroup()
            }
        }
    }
}
