/*
 * Groups the colors of one theme into a single immutable value: backgrounds, text, separators,
 * accent and status tones with soft variants, plus an isDark flag for the mode.
 */
package app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * As a data class, two palettes compare equal field by field, and copy can derive a variant
 * palette.
 */
data class ColorPalette(
    val isDark: Boolean,
    val bg: Color,
    val bgSecondary: Color,
    val bgElevated: Color,
    val bgHover: Color,
    val bgInput: Color,
    val bgButtonSecondary: Color,
    val bgButtonSecondaryHover: Color,
    val bgOverlay: Color,
    val bgStage: Color,
    val text: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textOnAccent: Color,
    val textLink: Color,
    val separator: Color,
    val separatorStrong: Color,
    val accent: Color,
    val accentHover: Color,
    val accentSoft: Color,
    val danger: Color,
    val dangerSoft: Color,
    val success: Color,
    val successSoft: Color,
    val warning: Color,
    val warningSoft: Color,
    val verified: Color,
)
