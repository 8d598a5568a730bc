package app.ui.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.dispute.ui.AppScreensKt.initRoleDestination
import app.dispute.ui.logException
import app.dispute.ui.navigateHome
import app.shop.ui.modifier.withDivider
import app.shop.ui.LoadRoomJob
import app.shop.ui.NavAction
import app.actions.NavigationClickLambda
import app.shop.ui.EnsureProfileCall
import app.shop.ui.LoadProfileCall
import app.shop.ui.LotDetailContent
import app.dispute.ui.captionWithAction
import app.shop.ui.PendingUserPoller
import app.shop.ui.ProfileFieldsCoroutine
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.EmptyStateLambdas
import app.ui.components.LoadingIndicator
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import app.ui.components.SnackbarQueue
import app.ui.components.StatusLabel
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.statusBadge
import app.ui.util.formatWithSeparators
import app.ui.util.toEnglishDigits
import app.ui.util.toPersianDigits
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope
import session.SessionStore
import session.UserRole
import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.KycStatus
import shop.besarfeh.core.network.model.ProfileUpdateBody

/**
 * The profile hub: who is signed in, the state of their identity check, and the pages of their
 * account. Its callbacks are held in the profile form of [SessionStore].
 */
@Composable
fun ProfileContent(navController: NavController) {
    val colors = appColors()
    val me = ApiClientProvider.getAuthRepository().me.collectAsState().value
    // The counters (unread notifications) are fresh each time the hub opens.
    LaunchedEffect(Unit) { LoadProfileCall(this)() }
    val actions = remember(navController) {
        SessionStore(
            onEdit = NavAction(navController, 7),
            onSaved = NavigationClickLambda(navController, 29),
            onCards = NavAction(navController, 0),
            onAddresses = NavAction(navController, 1),
            onNotifications = NavAction(navController, 2),
            onBecomeSeller = NavAction(navController, 3),
            onSellerCenter = NavAction(navController, 4),
            onAdmin = NavAction(navController, 5),
            onHelp = NavAction(navController, 6),
            onLogout = {
                ApiClientProvider.sessionStore.logout()
                navController.navigateHome()
            },
        )
    }
    Column(Modifier.fillMaxSize().background(colors.bg).verticalScroll(rememberScrollState())) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(me?.fullName() ?: "حساب من", style = TextStyles.titleStyle.copy(color = colors.text))
            if (me != null) {
                LotDetailContent(me, 2).invoke(currentComposer, 0)
                val kyc = EmptyStateLambdas.getVerificationStatuses()[me.kycStatus] as StatusLabel?
                if (kyc != null) statusBadge(kyc.label, tone = kyc.tone)
            }
        }
        ProfileRow("ویرایش پروفایل و احراز هویت", actions.scope)
        ProfileRow("ذخیره‌شده‌ها", actions.context)
        ProfileRow("کارت‌های بانکی", actions.accessTokenKey)
        ProfileRow("نشانی‌ها", actions.refreshTokenKey)
        ProfileRow("اعلان‌ها", actions.expiresKey) {
            val unread = me?.unreadNotifications ?: 0
            if (unread > 0) LotDetailContent(me!!, 0).invoke(currentComposer, 0)
        }
        if (me == null || me.sellerStatus == ApplicationStatus.NOT_STARTED) {
            ProfileRow("فروشنده شوید", actions.workspaceKey)
        } else {
            ProfileRow("مرکز فروشندگان", actions.tokens)
        }
        if (me?.roles?.contains(shop.besarfeh.core.network.model.Role.ADMIN) == true) ProfileRow("پنل مدیریت", actions.modeFlow)
        ProfileRow("راهنما و پشتیبانی", actions.tokensFlow)
        ProfileRow("خروج از حساب", actions.role)
    }
}

@Composable
private fun ProfileRow(title: String, action: Any, trailing: (@Composable () -> Unit)? = null) {
    val colors = appColors()
    @Suppress("UNCHECKED_CAST")
    val onClick = action as () -> Unit
    Row(
        withDivider(colors.separator, Modifier.fillMaxWidth().clickable(role = Role.Button, onClick = onClick))
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, style = TextStyles.headlineStyle.copy(color = colors.text))
        trailing?.invoke()
    }
}

/**
 * Edit the profile and complete identity (KYC): name, national id and landline. A saved change of
 * identity is checked by the server; the screen waits while the check is PENDING and, once the
 * identity is VERIFIED, continues to [next] (the profile when none).
 */
@Composable
fun EditProfileContent(navController: NavController, next: String?) {
    val colors = appColors()
    val me = ApiClientProvider.getAuthRepository().me.collectAsState().value
    val loaded = remember { mutableStateOf(false) }
    val firstName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }
    val nationalId = remember { mutableStateOf("") }
    val landline = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val pressed = remember { mutableStateOf(false) }
    val sawPending = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { EnsureProfileCall(me)() }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(me, block = ProfileFieldsCoroutine(me, loaded, firstName, lastName, landline, null) as suspend CoroutineScope.() -> Unit)
    // While the identity check is pending the user is reloaded every few seconds.
    LaunchedEffect(me, block = PendingUserPoller(me))
    LaunchedEffect(me?.kycStatus) {
        if (me?.kycStatus == KycStatus.PENDING) sawPending.value = true
        if (me?.kycStatus == KycStatus.VERIFIED && sawPending.value) {
            SnackbarQueue.showSuccess("اطلاعات شما تأیید شد.")
            navController.navigate(next ?: "profile") {
                popUpTo("profile/edit?next={next}") { inclusive = true }
                launchSingleTop = true
            }
        }
    }
    if (me == null) {
        LoadingIndicator()
        return
    }
    // A verified identity keeps its national id; only the masked form is shown.
    val idLocked = me.kycStatus == KycStatus.VERIFIED
    // A name left empty blocks the save; the press shows which field is missing.
    val blocked = firstName.value.isBlank() || lastName.value.isBlank()
    @Suppress("UNCHECKED_CAST")
    val onSave = LoadRoomJob(blocked, scope, pressed, saving, idLocked, nationalId.value, navController, next,
        firstName, lastName, landline, message) as () -> Unit
    Column(
        Modifier.fillMaxSize().background(colors.bg).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("ویرایش پروفایل", style = TextStyles.titleStyle.copy(color = colors.text))
        when (me.kycStatus) {
            KycStatus.PENDING -> Notice(level = NoticeLevel.Info, title = "احراز هویت در حال بررسی است", message = "نتیجه چند لحظهٔ دیگر مشخص می‌شود.") { LoadingIndicator() }
            KycStatus.VERIFIED -> Notice(level = NoticeLevel.Success, title = "هویت شما تأیید شده است")
            KycStatus.REJECTED -> Notice(level = NoticeLevel.Danger, title = "احراز هویت ناموفق بود", message = me.kycRejectReason)
            else -> Notice(level = NoticeLevel.Warning, title = "هویت شما هنوز تأیید نشده است", message = "نام و کد ملی خود را وارد کنید.")
        }
        captionWithAction("موبایل") { LotDetailContent(me, 2).invoke(currentComposer, 0) }
        AppTextField(firstName.value, { firstName.value = it }, label = "نام", required = true, error = "نام را وارد کنید.".takeIf { pressed.value && firstName.value.isBlank() })
        AppTextField(lastName.value, { lastName.value = it }, label = "نام خانوادگی", required = true, error = "نام خانوادگی را وارد کنید.".takeIf { pressed.value && lastName.value.isBlank() })
        if (idLocked) {
            captionWithAction("کد ملی") { LotDetailContent(me, 1).invoke(currentComposer, 0) }
        } else {
            AppTextField(nationalId.value, { nationalId.value = it }, label = "کد ملی", required = true, keyboardType = KeyboardType.Number, maxLength = 10, ltr = true)
        }
        AppTextField(landline.value, { landline.value = it }, label = "تلفن ثابت", placeholder = "۰۲۱۱۲۳۴۵۶۷۸", keyboardType = KeyboardType.Phone, ltr = true, error = message.value?.takeIf { it.isNotEmpty() })
        AppButton(
            text = "ذخیره",
            onClick = onSave,
            size = ButtonSize.Lg,
            style = ButtonStyle.Primary,
            fullWidth = true,
            loading = saving.value,
        )
    }
}
