package seller

import A.A_2
import E1.J_2
import shop.besarfeh.core.network.model.ApplicationStatus
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.shop.ui.SellerScreenContent2
import app.ui.components.ColorPalette
import app.ui.components.NoticeLevel
import app.ui.components.SellerScreenLambda
import app.ui.components.SellerScreenRenderer
import app.dispute.ScreenContent
import app.booking.FetchController
import app.seller.live.NavigationLambda
import app.messaging.SalesContentLambda
import app.ui.components.Notice
import app.dispute.ui2.DisputeUi
import shop.besarfeh.core.network.model.Me
import shop.besarfeh.core.network.model.SellerApplication

/**
 * Renders the seller settings body. All data, including the notifPrefs state it shares with
 * SellerScreen, comes from the caller.
 */
internal class SellerSettingsContent(
    private val status: ApplicationStatus,
    private val nav: J_2,
    private val application: SellerApplication?,
    private val profile: Me?,
    private val theme: ColorPalette,
    private val applicationState: FetchController,
    private val context: Context,
    private val notifPrefs: MutableState<Map<String, Boolean>>,
) {
    @Composable
    operator fun invoke(scope: A_2) {
        DisputeUi.renderTitledSection(
            "تنظیمات و پشتیبانی",
            subtitle = "مشخصات حساب فروشندگی، وضعیت احراز و راهنما",
        )
        DisputeUi.renderApprovalStatus(status, NavigationLambda(nav, 20), null)
        // Status notice, chosen by the position of the status in ApplicationStatus.
        when (status.ordinal) {
            // Reordering ApplicationStatus entries would move these notices to other statuses.
            // Ordinals 2 and 3 share the in-review notice, and any ordinal not listed shows no
            // notice.
            2, 3 -> {
                Notice(
                    level = NoticeLevel.Info,
                    title = "درخواست شما در حال بررسی است",
                    message = "نتیجه از طریق اعلان‌ها اطلاع داده می‌شود.",
                )
            }
            4 -> {
                // The message is null when the application is not loaded or has no review note.
                Notice(
                    level = NoticeLevel.Warning,
                    title = "درخواست شما نیازمند اصلاح است",
                    message = application?.reviewNote,
                    action = ScreenContent(nav, 27),
                )
            }
            6 -> {
                // Without a review note this asks the user to contact support. The sentence on
                // disabled live publishing and withdrawals is appended in both cases.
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
            actions = SellerScreenLambda(profile, status, nav, theme, 9),
        )
        DisputeUi.renderActionCard(
            title = "حساب بانکی و کسب‌وکار",
            actions = SellerScreenContent2(applicationState, application, theme, status, nav, 6),
        )
        // The address actions read the application and its fetch state, so they show whatever
        // applicationState has loaded so far.
        DisputeUi.renderActionCard(
            title = "نشانی‌ها (خصوصی)",
            subtitle = "این نشانی‌ها فقط برای ارسال و مرجوعی استفاده می‌شود و هرگز در صفحه عمومی نمایش داده نمی‌شود.",
            actions = SellerScreenRenderer(22, applicationState, application),
        )
        // Toggles here edit notifPrefs, the same state SellerScreen seeded from device storage.
        DisputeUi.renderActionCard(
            title = "اعلان‌ها",
            subtitle = "ترجیحات این بخش فقط روی همین دستگاه ذخیره می‌شود.",
            actions = SellerScreenRenderer(23, context, notifPrefs),
        )
        DisputeUi.renderActionCard(
            title = "راهنما و پشتیبانی",
            actions = SalesContentLambda(theme, 5),
        )
    }
}
