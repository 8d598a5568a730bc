/*
 * Builds the seller settings page. SellerScreen gathers the signed-in profile from the auth
 * repository, a fetch of the seller application, and the notification toggles saved on this
 * device. It passes them to SellerSettingsContent, which runs inside the DisputeUi seller page.
 * The keys in notificationSettings are also the SharedPreferences keys, so both must stay in step.
 * faqItems holds question and answer text pairs, and formatAddress turns an address into one
 * display line.
 */
package seller

import androidx.navigation.NavController
import shop.besarfeh.core.network.model.ApplicationStatus
import android.gov.nist.core.ComposeHelpers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.api.ApiClientProvider
import app.ui.components.ThemeAccess
import app.dispute.ui2.DisputeUi
import shop.besarfeh.core.network.model.Address
import shop.besarfeh.core.network.model.Me
import shop.besarfeh.core.network.model.SellerApplication
import app.ui.components.appColors

@Composable
fun SellerScreen(nav: NavController) {
    val ctx = LocalContext.current

    // The signed-in user's profile decides the seller status shown on this page.
    val meState = ApiClientProvider.getAuthRepository().me.collectAsState()
    // The cast allows null, and the status below falls back to NOT_STARTED when there is no
    // profile or the profile has no seller status.
    val me = meState.value as Me?

    val applicationState = ComposeHelpers.rememberFetchController(null, ::loadSellerApplication)

    // Notification toggles start from the values saved on this device; unset ones are on.
    val notifPrefs = remember {
        // remember has no keys, so the saved values are read only on first composition; later
        // changes reach the page only through this MutableState, which is passed down to
        // SellerSettingsContent.
        mutableStateOf(
            notificationSettings.associate { pref ->
                pref.first to ctx.getSharedPreferences("besarfeh.seller.notifPrefs", android.content.Context.MODE_PRIVATE).getBoolean(pref.first, true)
            }
        )
    }

    // data stays null until the fetch controller has a result, so everything below takes a
    // nullable application.
    val application = applicationState.data as SellerApplication?
    val sellerStatus = me?.sellerStatus ?: ApplicationStatus.NOT_STARTED

    val theme = appColors()
    DisputeUi.SellerPage {
        // A new SellerSettingsContent is built on each recomposition and invoked at once with the
        // page's receiver, which must be a ColumnScope.
        SellerSettingsContent(sellerStatus, nav, application, me, theme, applicationState, ctx, notifPrefs)(this)
    }
}

/**
 * Each first value is read as a SharedPreferences key with default true, paired with its Persian
 * text.
 */
val notificationSettings: List<Pair<String, String>> =
    listOf(
        "live" to "یادآوری شروع لایو",
        "order" to "سفارش جدید و نیاز به بسته‌بندی",
        "shipping" to "آماده شدن نشانی و هزینه ارسال",
        "dispute" to "پیام و اختلاف جدید",
        "payout" to "وضعیت برداشت و آزادسازی وجه",
    )

val faqItems: List<Pair<String, String>> =
    listOf(
        "درآمد من چه زمانی قابل برداشت می‌شود؟" to
            "درآمد در انتظار: پس از تکمیل موفق سفارش قابل برداشت می‌شود. یعنی خریدار دریافت را تأیید کند یا بررسی پشتیبانی انجام شود. اعلام ارسال یا تحویل توسط فروشنده وجه را آزاد نمی‌کند.",
        "اگر خریدار اختلاف ثبت کند چه می‌شود؟" to
            "مبلغ سفارش تا تعیین تکلیف نگه داشته می‌شود. از بخش «پیام‌ها و اختلاف‌ها» توضیح و مدرک ارسال کنید یا پیشنهاد بدهید. تصمیم نهایی در صورت ارجاع با پشتیبانی است.",
        "کارمزد پلتفرم چقدر است؟" to
            "نرخ کارمزد نمونه / قابل تنظیم است و برای هر سفارش در جزئیات سفارش (کارمزد و خالص مورد انتظار) نمایش داده می‌شود.",
        "چرا نمی‌توانم لایو منتشر کنم؟" to
            "انتشار لایو و برداشت وجه تنها پس از تأیید حساب فروشندگی ممکن است. وضعیت درخواست را در همین صفحه ببینید.",
    )

fun formatAddress(address: Address?): String {
    if (address == null) return "—"

    // Fields are joined with the Persian comma, e.g. province A, city B, fullAddress C, postalCode
    // 123 gives "A، B، C — کد پستی 123".
    return "${address.province}، ${address.city}، ${address.fullAddress} — کد پستی ${address.postalCode}"
}
