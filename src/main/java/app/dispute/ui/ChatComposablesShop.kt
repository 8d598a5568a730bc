@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.dispute.ui

import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.common.routeOf
import app.shop.ui.ConnectionErrorState
import app.shop.ui.ResetFlagAction
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.components.TextStyles
import components.AppDialog

/**
 * [state]'s message in a dialog while it is shown (the store, product, like and bid screens draw it;
 * ContentSlotBlock restarts it); dismissing it or its button clears the flag. [nav] is not read.
 */
@Composable
fun renderLoginGate(state: ConnectionErrorState, nav: NavController) {
    if (!state.errorShown.value) return
    AppDialog(onDismiss = ResetFlagAction(state, 0) as () -> Unit, title = state.message) {
        AppButton("بستن", ResetFlagAction(state, 1) as () -> Unit, style = ButtonStyle.Secondary, fullWidth = true)
    }
}

/**
 * While [visible], asks to complete the identity: [missing] lists what is still needed, one line
 * each, and the button opens the profile form, which comes back here (FlaggedContentBlock
 * restarts it).
 */
@Composable
fun showIdentityDialog(visible: Boolean, onDismiss: () -> Unit, nav: NavHostController, missing: List<*>) {
    if (!visible) return
    AppDialog(onDismiss = onDismiss, title = "تکمیل اطلاعات هویتی") {
        for (item in missing) Text(item.toString(), style = TextStyles.bodyStyle)
        AppButton("تکمیل پروفایل", {
            onDismiss()
            val next = nav.currentDestination?.let { routeOf(it) } ?: "home"
            nav.navigate("profile/edit?next=" + Uri.encode(next))
        }, fullWidth = true)
    }
}
