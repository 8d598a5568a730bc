package app.dispute

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispute2.showComposer
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import app.ui.util.runComposable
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

    /** The kit's Notice for callers that hold a composer (SellerPageLambda 26's locked live). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun NoticeBanner(
        modifier: Modifier?, level: NoticeLevel, title: String?, message: String?, action: (@Composable () -> Unit)?,
        content: (@Composable () -> Unit)?, composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer, changed) { Notice(modifier ?: Modifier, level, title, message, action, content) }
}
