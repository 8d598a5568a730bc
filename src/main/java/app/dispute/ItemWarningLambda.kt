/*
 * Defines two composable lazy-item lambdas that can be passed as LazyColumn item content. One
 * shows a warning-level Notice with a fixed title and message, and the other shows an EmptyState
 * with fixed text.
 */
package app.dispute

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.Notice
import app.ui.components.EmptyState
import app.ui.components.NoticeLevel

internal val SHIPPING_WARNING: @Composable LazyItemScope.() -> Unit = {
    Notice(
        level = NoticeLevel.Warning,
        title = "تأیید تحویل توسط پشتیبانی",
        message = "فقط پس از بررسی مدرک معتبر تحویل (مثل رسید پیک یا تأیید گیرنده) تأیید کنید. اعلام فروشنده به\u200cتنهایی کافی نیست؛ با تأیید، وجه فروشنده آزاد می\u200cشود و ثبت آن در سوابق می\u200cماند.",
    )
}

internal val PENDING_HEADER: @Composable LazyItemScope.() -> Unit = {
    EmptyState("سفارشی در انتظار تأیید تحویل نیست")
}
