package app.dispute.ui

import app.actions.ClickActionLambda
import app.actions.SwitchCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.auth.VerificationState
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.ButtonSize
import app.ui.components.TextStyles
import app.ui.components.appColors

/** Sign in or sign up: the phone number step. A code is sent to the number, then the code step opens. */
@Composable
fun VerifyScreen(navController: NavController, next: String?, state: VerificationState) {
    val colors = appColors()
    val phone = state.phoneState.value
    val error = if (state.submitting.value && !isValidPhone(phone)) "شماره موبایل معتبر نیست." else state.error.value
    Column(
        Modifier.fillMaxSize().background(colors.bg).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text("ورود یا ثبت‌نام", style = TextStyles.titleStyle.copy(color = colors.text))
        Text(
            "ورود با کد تأیید پیامکی انجام می‌شود. شماره موبایل خود را وارد کنید.",
            style = TextStyles.bodyStyle.copy(color = colors.textSecondary),
        )
        AppTextField(
            value = phone,
            // Typing clears the last request's error.
            onValueChange = SwitchCallback(state, 10) as (String) -> Unit,
            label = "شماره موبایل",
            placeholder = "۰۹۱۲۳۴۵۶۷۸۹",
            error = error,
            keyboardType = KeyboardType.Phone,
            ltr = true,
        )
        AppButton(
            text = "دریافت کد",
            // A click while a request runs, or with an invalid number, starts nothing.
            onClick = ClickActionLambda(state, navController, next, 6) as () -> Unit,
            size = ButtonSize.Lg,
            fullWidth = true,
            loading = state.loading.value,
        )
    }
}
