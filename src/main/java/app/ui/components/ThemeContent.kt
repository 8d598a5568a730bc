/*
 * Carries the app's look into Compose. appColors reads the palette the theme provides, and
 * prefersReducedMotion reads the system animator scale. ThemedContent turns a palette and the
 * app's text styles into a Material colour scheme and type scale, then sets the default text
 * colour and style for everything inside.
 */
package app.ui.components

import android.provider.Settings
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp

/** The palette of the enclosing ShopTheme. */
@Composable
@ReadOnlyComposable
fun appColors(): ColorPalette = AppTheme.LocalColors.current

/** True when the system animator duration scale is off, so animations should stand still. */
@Composable
fun prefersReducedMotion(): Boolean {
    val context = LocalContext.current
    // Read once per context, so a changed setting is not seen until the context changes. A failed
    // read counts as scale 1, and only exactly 0 counts as reduced, so a scale of 0.5 returns
    // false.
    return remember(context) {
        runCatching {
            Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        }.getOrDefault(1f) == 0f
    }
}

/**
 * The Material theme built from [colors]: the palette fills the colour slots the app uses, the app
 * styles fill the type scale, and content gets the primary text colour and body style.
 */
@Composable
fun ThemedContent(colors: ColorPalette, content: @Composable () -> Unit) {
    // Slots not set below keep the Material default of the light or dark scheme that the palette's
    // isDark picks.
    val base = if (colors.isDark) darkColorScheme() else lightColorScheme()
    // A transparent surfaceTint keeps Material from blending a tint colour into elevated surfaces.
    val colorScheme = base.copy(
        primary = colors.accent,
        onPrimary = colors.textOnAccent,
        secondary = colors.accent,
        onSecondary = colors.textOnAccent,
        background = colors.bg,
        onBackground = colors.textPrimary,
        surface = colors.bg,
        onSurface = colors.textPrimary,
        surfaceVariant = colors.bgSecondary,
        onSurfaceVariant = colors.textSecondary,
        surfaceTint = Color.Transparent,
        error = colors.danger,
        onError = Color.White,
        outline = colors.separatorStrong,
        outlineVariant = colors.separator,
        scrim = Color.Black,
        surfaceContainerHigh = colors.bgElevated,
        surfaceContainerHighest = colors.bgElevated,
        surfaceContainerLow = colors.bgElevated,
        surfaceContainerLowest = colors.bgSecondary,
        surfaceDim = colors.bg,
    )
    val defaults = Typography()
    // 16sp with a 1.6 line-height factor gives a 25.6sp line.
    val bodyLarge = TextStyles.headlineStyle.copy(
        fontSize = 16.sp,
        lineHeight = 16.sp * 1.6f,
    )
    // Material components pick styles by role, so a material3 Button, which uses labelLarge, gets
    // TextStyles.bodyStyle.
    val typography = Typography(
        displayLarge = defaults.displayLarge.copy(fontFamily = AppTheme.fontFamily),
        displayMedium = defaults.displayMedium.copy(fontFamily = AppTheme.fontFamily),
        displaySmall = defaults.displaySmall.copy(fontFamily = AppTheme.fontFamily),
        headlineLarge = defaults.headlineLarge.copy(fontFamily = AppTheme.fontFamily),
        headlineMedium = defaults.headlineMedium.copy(fontFamily = AppTheme.fontFamily),
        headlineSmall = defaults.headlineSmall.copy(fontFamily = AppTheme.fontFamily),
        titleLarge = TextStyles.linkStyle,
        titleMedium = TextStyles.overlineStyle,
        titleSmall = TextStyles.bodyStyle,
        bodyLarge = bodyLarge,
        bodyMedium = TextStyles.headlineStyle,
        bodySmall = TextStyles.subtitleStyle,
        labelLarge = TextStyles.bodyStyle,
        labelMedium = TextStyles.captionStyle,
        labelSmall = TextStyles.titleStyle,
    )
    MaterialTheme(colorScheme = colorScheme, typography = typography) {
        // These replace the content colour and the bodyLarge text style that MaterialTheme
        // provides, so bare Text and Icon inside content take textPrimary and headlineStyle.
        CompositionLocalProvider(
            LocalContentColor provides colors.textPrimary,
            LocalTextStyle provides TextStyles.headlineStyle.copy(color = colors.textPrimary),
            content = content,
        )
    }
}
