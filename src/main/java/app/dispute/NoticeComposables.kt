package app.dispute

import androidx.compose.runtime.Composable
import app.dispute2.showComposer
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import shop.besarfeh.core.network.model.Attachment

/** The dispute page's notice and message composer, as the restart lambdas (StringDispatch, BoolDispatch) call them. */
object NoticeComposables {
    /** The message composer of a dispute ([sending]: a message is on its way). */
    @Composable
    @JvmStatic
    fun renderComposer(sending: Boolean, onSend: suspend (String, List<Attachment>) -> Unit) = showComposer(sending, onSend)

    /** [text] as an information notice. */
    @Composable
    @JvmStatic
    fun renderNotice(text: String) = Notice(level = NoticeLevel.Info, message = text)
}
