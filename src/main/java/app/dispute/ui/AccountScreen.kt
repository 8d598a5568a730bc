package app.dispute.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.shop.ui.LiveDetailPage
import app.shop.ui.runScreen
import app.ui.components.NoticeLevel
import app.ui.components.TextStyles
import app.ui.components.appColors
import shop.besarfeh.core.network.model.LiveDetail
import shop.besarfeh.core.network.model.SaleType

/** Screens and parts called with an explicit composer (route dispatchers, decompiled callers). */
object AccountScreen {
    /** Route `lives/{id}`. */
    @JvmStatic
    fun LiveDetailScreen(changed: Int, navigator: NavController, composer: Composer, id: String) =
        runScreen(composer, changed) { LiveDetailPage(navigator, id) }

    /** [app.dispute.ui.PaddedSection] for callers that hold a composer. */
    @JvmStatic
    fun PaddedSection(modifier: Modifier?, flush: Boolean, content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int) =
        runScreen(composer, changed) { app.dispute.ui.PaddedSection(modifier, flush) { content(this, currentComposer, 0) } }

    /** A section heading. */
    @JvmStatic
    fun SearchHeading(text: String, composer: Composer, changed: Int) =
        runScreen(composer, changed) { Text(text, style = TextStyles.titleStyle, color = appColors().text) }

    /** [app.ui.components.Notice] for callers that hold a composer. */
    @JvmStatic
    fun Notice(
        modifier: Modifier?, level: NoticeLevel, title: String?, message: String?,
        action: (@Composable () -> Unit)?, content: (@Composable () -> Unit)?, composer: Composer, changed: Int, default: Int,
    ) = runScreen(composer, changed) { app.ui.components.Notice(modifier ?: Modifier, level, title, message, action, content) }

    /** What taking part in a live means: the hold of an auction bid, or the hold of a First-N reservation. */
    @JvmStatic
    fun showLiveDetailNotice(detail: LiveDetail, composer: Composer, changed: Int) = runScreen(composer, changed) {
        app.ui.components.Notice(
            level = NoticeLevel.Info,
            message = if (detail.format == SaleType.AUCTION) {
                "مبلغ پیشنهاد پیشرو رزرو می\u200cشود (هنوز خرج نشده) و با پیشی گرفتن دیگری آزاد می\u200cشود. ثبت پیشنهاد به معنی برنده شدن نیست."
            } else {
                "با رزرو، قیمت و یک عدد از موجودی برای شما نگه داشته می\u200cشود. هنوز چیزی از موجودی شما کسر نمی\u200cشود."
            },
        )
    }
}
