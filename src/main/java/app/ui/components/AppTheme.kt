package app.ui.components

import android.content.res.Configuration
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.font.DeviceFontFamilyName

/**
 * Theme tokens: two gradients, the light and dark palettes, the font
 * family, the palette composition local and the theme root.
 */
object AppTheme {

    /** Three-stop gradient running left to right. */
    val brandGradient: Brush = Brush.linearGradient(
        *arrayOf(
            0f to Color(0xFFC90083),
            0.35f to Color(0xFFD22463),
            1f to Color(0xFFE10038),
        ),
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, 0f),
    )

    /** Five-stop gradient running from the bottom-left corner to the top-right one. */
    val midnightGradient: Brush = Brush.linearGradient(
        0f to Color(0xFFFEDA75),
        0.25f to Color(0xFFFA7E1E),
        0.5f to Color(0xFFD62976),
        0.75f to Color(0xFF962FBF),
        1f to Color(0xFF4F5BD5),
        start = Offset(0f, Float.POSITIVE_INFINITY),
        end = Offset(Float.POSITIVE_INFINITY, 0f),
    )

    // Arguments are positional: the dark flag first, then the palette's colours.
    val lightColors = ColorPalette(
        false,
        Color(0xFFFFFFFF),
        Color(0xFFFAFAFA),
        Color(0xFFFFFFFF),
        Color(0xFFF2F2F2),
        Color(0xFFFAFAFA),
        Color(0xFFEFEFEF),
        Color(0xFFDBDBDB),
        Color(0xA6000000),
        Color(0xFF000000),
        Color(0xFF000000),
        Color(0xFF262626),
        Color(0xFF737373),
        Color(0xFFA8A8A8),
        Color(0xFFFFFFFF),
        Color(0xFF00376B),
        Color(0xFFDBDBDB),
        Color(0xFFC7C7C7),
        Color(0xFF0095F6),
        Color(0xFF1877F2),
        Color(0xFFE0F1FF),
        Color(0xFFED4956),
        Color(0xFFFDECEE),
        Color(0xFF2E9E44),
        Color(0xFFE6F6EA),
        Color(0xFFC77C02),
        Color(0xFFFFF4E0),
        Color(0xFF0095F6),
    )

    /**
     * Same positional order as lightColors. A slot moved in one palette must move in the other, or
     * dark mode shows the wrong colours.
     */
    val darkColors = ColorPalette(
        true,
        Color(0xFF000000),
        Color(0xFF121212),
        Color(0xFF262626),
        Color(0xFF1A1A1A),
        Color(0xFF121212),
        Color(0xFF363636),
        Color(0xFF262626),
        Color(0xA6000000),
        Color(0xFF000000),
        Color(0xFFF5F5F5),
        Color(0xFFF5F5F5),
        Color(0xFFA8A8A8),
        Color(0xFF737373),
        Color(0xFFFFFFFF),
        Color(0xFFE0F1FF),
        Color(0xFF262626),
        Color(0xFF363636),
        Color(0xFF0095F6),
        Color(0xFF1877F2),
        Color(0xFF0B2A42),
        Color(0xFFED4956),
        Color(0xFF3B1418),
        Color(0xFF2E9E44),
        Color(0xFF11301A),
        Color(0xFFC77C02),
        Color(0xFF3A2A0A),
        Color(0xFF0095F6),
    )

    // The font files are not in the project, so the system sans-serif stands in for them.
    // API 26+ uses the variable font; older devices get the static files.
    val fontFamily: FontFamily = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Each entry registers the same file, pinned to a different weight from 400 to 800.
        FontFamily(
            variableFont(400),
            variableFont(500),
            variableFont(600),
            variableFont(700),
            variableFont(800),
        )
    } else {
        // Normal and Medium both map to the regular file, and SemiBold through ExtraBold to the
        // bold file. Below API 26, weights 400 and 500 look the same, as do 600 to 800.
        FontFamily(
            Font(DeviceFontFamilyName("sans-serif"), FontWeight.Normal),
            Font(DeviceFontFamilyName("sans-serif"), FontWeight.Medium),
            Font(DeviceFontFamilyName("sans-serif"), FontWeight.SemiBold),
            Font(DeviceFontFamilyName("sans-serif"), FontWeight.Bold),
            Font(DeviceFontFamilyName("sans-serif"), FontWeight.ExtraBold),
        )
    }

    /**
     * Defaults to the light palette, so anything read outside ShopTheme gets light colours. Being
     * static, a changed value recomposes the whole provided subtree.
     */
    val LocalColors = staticCompositionLocalOf { lightColors }

    /**
     * Provides the palette matching [darkTheme] (the system night mode by
     * default) and lays out [content] right-to-left.
     */
    @Composable
    fun ShopTheme(
        darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES,
        content: @Composable () -> Unit,
    ) {
        // Switches on the night-mode bits of uiMode unless the caller passes darkTheme explicitly.
        val colors = if (darkTheme) darkColors else lightColors
        // Layout is forced right-to-left whatever the device locale, so content never follows the
        // system direction.
        CompositionLocalProvider(
            LocalColors provides colors,
            LocalLayoutDirection provides LayoutDirection.Rtl,
        ) {
            ThemedContent(colors, content)
        }
    }

    /** The variable font pinned to [weight] through its 'wght' axis. */
    fun variableFont(weight: Int): Font = Font(
        DeviceFontFamilyName("sans-serif"),
        weight = FontWeight(weight),
        variationSettings = FontVariation.Settings(FontVariation.weight(weight)),
    )

    /** A style in the app font with a line height of 1.6 times [fontSize]. */
    @JvmStatic
    @JvmName("createTextStyle")
    fun createTextStyle(fontSize: TextUnit, weight: FontWeight): TextStyle = TextStyle(
        fontSize = fontSize,
        fontWeight = weight,
        fontFamily = fontFamily,
        lineHeight = fontSize * 1.6f,
        lineHeightStyle = LineHeightStyle.Default,
    )
}
