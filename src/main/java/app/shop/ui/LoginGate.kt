package app.shop.ui

import androidx.compose.runtime.mutableStateOf
import app.api.ApiClientProvider

/**
 * Lets an action through for a signed-in user. For a guest it refuses the action and raises
 * [loginPromptVisible], which the screen shows as its sign-in prompt.
 */
class LoginGate {
    val loginPromptVisible = mutableStateOf(false)

    fun allowAction(): Boolean {
        if (ApiClientProvider.sessionStore.isLoggedIn()) return true
        loginPromptVisible.value = true
        return false
    }
}
