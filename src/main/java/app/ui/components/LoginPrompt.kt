/*
 * Gates account-only actions behind a sign-in dialog. A screen keeps a LoginPrompt from
 * rememberLoginPrompt, calls show() from the action, and places LoginPromptHost, which draws the
 * dialog only while visible is true. The sign-in button closes the prompt and opens the login
 * route, passing the current route with its arguments filled in as next. The other button and a
 * tap outside only close it.
 */
package app.ui.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

/** Asks a signed-out user to sign in before an action that needs an account; [show] opens it. */
class LoginPrompt(val message: String) {
    /**
     * This is backed by Compose state, so a host reading it recomposes on show() and dismiss(),
     * which are the only ways to change it.
     */
    var visible by mutableStateOf(false)
        private set

    fun show() { visible = true }

    fun dismiss() { visible = false }
}

/**
 * Keyed on message: a new message makes a fresh, closed prompt, so a prompt that was open closes.
 */
@Composable
fun rememberLoginPrompt(message: String): LoginPrompt = remember(message) { LoginPrompt(message) }

/** Shows [prompt] while it is open; signing in comes back to the current screen. */
@Composable
fun LoginPromptHost(prompt: LoginPrompt, nav: NavController) {
    if (!prompt.visible) return
    val colors = appColors()
    Dialog(onDismissRequest = { prompt.dismiss() }) {
        Column(
            Modifier.fillMaxWidth().clip(AppShapes.medium).background(colors.bgElevated).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(prompt.message, style = TextStyles.bodyStyle)
            Text(
                "\u0648\u0631\u0648\u062f \u0628\u0627 \u06a9\u062f \u062a\u0623\u06cc\u06cc\u062f \u067e\u06cc\u0627\u0645\u06a9\u06cc \u0627\u0646\u062c\u0627\u0645 \u0645\u06cc\u200c\u0634\u0648\u062f. \u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u0644\u0627\u06cc\u0648\u0647\u0627 \u0628\u062f\u0648\u0646 \u0648\u0631\u0648\u062f \u0647\u0645 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a.",
                style = TextStyles.captionStyle, color = colors.textSecondary,
            )
            AppButton("\u0648\u0631\u0648\u062f \u06cc\u0627 \u062b\u0628\u062a\u200c\u0646\u0627\u0645", {
                prompt.dismiss()
                // The current destination with its arguments filled in is where login comes back to.
                val entry = nav.currentBackStackEntry
                // For the pattern profile/{id} with argument id 42 this gives profile/42. An
                // argument that getString does not return becomes empty, and with no entry or
                // route the target is home.
                val here = entry?.destination?.route?.let { pattern ->
                    Regex("\\{([^}]+)\\}").replace(pattern) { entry.arguments?.getString(it.groupValues[1]).orEmpty() }
                } ?: "home"
                // Uri.encode escapes the slashes, so profile/42 travels as profile%2F42 in one
                // query value.
                nav.navigate("login?next=" + Uri.encode(here))
            }, size = ButtonSize.Lg, fullWidth = true)
            AppButton("\u0641\u0639\u0644\u0627\u064b \u0646\u0647", { prompt.dismiss() }, style = ButtonStyle.Ghost, fullWidth = true)
        }
    }
}
