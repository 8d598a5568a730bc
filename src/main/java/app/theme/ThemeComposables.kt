package app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.AppTheme
import app.ui.components.appColors

object ThemeComposables {
    /** The app's theme over an empty page in its background colour (ActionInvoker kinds 0-2). */
    @JvmStatic
    @Composable
    fun renderTheme() = AppTheme.ShopTheme { Box(Modifier.fillMaxSize().background(appColors().bg)) }
}
