/*
 * Renders the body of the seller settings page in a ColumnScope. The body has a titled header, the
 * approval status view and at most one notice picked by status, followed by five action cards.
 * SellerSettingsContent only carries the values SellerScreen gathered and is invoked as a
 * composable on each recomposition. Each card gets only the data it uses. The notification card
 * gets the MutableState that SellerScreen remembers, so that state outlives this object.
 */
package seller

import androidx.compose.foundation.layout.ColumnScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.compose.runtime.currentComposer
import shop.besarfeh.core.network.model.ApplicationStatus
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import seller.businessCard
import app.ui.components.ColorPalette
import app.ui.components.NoticeLevel
import seller.identityCard
import seller.addressesCard
import app.booking.FetchController
import app.dispute.ScreenContent
import app.seller.live.NavigationLambda
import seller.faqCard
import app.ui.components.Notice
import app.dispute.ui2.DisputeUi
import shop.besarfeh.core.network.model.Me
import shop.besarfeh.core.network.model.SellerApplication

internal class SellerSettingsContent(
    private val status: ApplicationStatus,
    private val nav: NavController,
    private val application: SellerApplication?,
    private val profile: Me?,
    private val theme: ColorPalette,
    private val applicationState: FetchController,
    private val context: Context,
    private val notifPrefs: MutableState<Map<String, Boolean>>,
) {
    /**
     * Sections are emitted top to bottom in call order, so moving a call moves its section on
     * screen.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        DisputeUi.renderTitledSection(
            "تنظیمات و پشتیبانی",
            subtitle = "مشخصات حساب فروشندگی، وضعیت احراز و راهنما",
        )
        DisputeUi.renderApprovalStatus(status, NavigationLambda(nav, 20), null)
        // Status notice, chosen by the position of the status in ApplicationStatus.
        when (status.ordinal) {
            // Branches match enum ordinals, so reordering the ApplicationStatus constants changes
            // which statuses reach each notice; ordinals 2 and 3 share one informational notice,
            // and any ordinal not listed shows none.
            2, 3 -> {
                Notice(
                    level = NoticeLevel.Info,
                    title = "درخواست شما در حال بررسی است",
                    message = "نتیجه از طریق اعلان‌ها اطلاع داده می‌شود.",
                )
            }
            // The message is the reviewer's note and may be null; the action casts nav to
            // NavHostController, so it requires that the NavController passed in really is one.
            4 -> {
                Notice(
                    level = NoticeLevel.Warning,
                    title = "درخواست شما نیازمند اصلاح است",
                    message = application?.reviewNote,
                    action = { ScreenContent(nav as NavHostController, 27).invoke(currentComposer, 0) },
                )
            }
            // A null reviewNote is replaced by a fallback sentence, and the suspension sentence is
            // always appended after a space, e.g. note "X" gives "X تا رفع تعلیق، ...".
            6 -> {
                Notice(
                    level = NoticeLevel.Danger,
                    title = "حساب شما تعلیق شده است",
                    message = (application?.reviewNote ?: "علت تعلیق را از پشتیبانی بپرسید.") + " تا رفع تعلیق، انتشار لایو و برداشت وجه غیرفعال است.",
                )
            }
            else -> {}
        }
        DisputeUi.renderActionCard(
            title = "هویت و حساب",
            content = identityCard(profile, status, nav, theme),
        )
        DisputeUi.renderActionCard(
            title = "حساب بانکی و کسب‌وکار",
            content = businessCard(application, theme, status, nav),
        )
        // The application is null until the fetch finishes, and addressesCard receives it as is.
        DisputeUi.renderActionCard(
            title = "نشانی‌ها (خصوصی)",
            subtitle = "این نشانی‌ها فقط برای ارسال و مرجوعی استفاده می‌شود و هرگز در صفحه عمومی نمایش داده نمی‌شود.",
            content = addressesCard(application),
        )
        // The card receives the shared MutableState and the same Context that SellerScreen used to
        // read the saved toggles.
        DisputeUi.renderActionCard(
            title = "اعلان‌ها",
            subtitle = "ترجیحات این بخش فقط روی همین دستگاه ذخیره می‌شود.",
            content = notificationsCard(context, notifPrefs),
        )
        DisputeUi.renderActionCard(
            title = "راهنما و پشتیبانی",
            content = faqCard(theme),
        )
    }
}
