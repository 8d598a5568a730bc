/*
 * Holds twelve shared text styles in static fields, six of which also have getters, while the rest
 * are read as fields directly. The initializer groups them by size constant rather than by
 * declaration order. Several styles share a size and differ only in weight.
 */
package app.ui.components;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * All styles are built once, when the class initializes, from SpacingValues sizes. Each style
 * pairs one size with one FontWeight.
 */
public abstract class TextStyles {
    /**
     * Field names do not follow size order. displayStyle uses dpSize16, while tooltipStyle uses
     * dpSize24 and badgeStyle the largest constant, dpSize30.
     */
    public static final TextStyle displayStyle;
    public static final TextStyle headlineStyle;
    public static final TextStyle titleStyle;
    public static final TextStyle subtitleStyle;
    public static final TextStyle bodyStyle;
    public static final TextStyle labelStyle;
    public static final TextStyle captionStyle;
    public static final TextStyle overlineStyle;
    public static final TextStyle buttonStyle;
    public static final TextStyle linkStyle;
    public static final TextStyle tooltipStyle;
    public static final TextStyle badgeStyle;

    static {
        // Runs once, when TextStyles is first initialized. An exception thrown here leaves every
        // style field unavailable for the rest of the process, as with any static initializer.
        // titleStyle takes the smallest constant, dpSize11.
        titleStyle = AppTheme.createTextStyle(SpacingValues.dpSize11, FontWeight.Companion.getNormal());
        subtitleStyle = AppTheme.createTextStyle(SpacingValues.dpSize12, FontWeight.Companion.getNormal());
        captionStyle = AppTheme.createTextStyle(SpacingValues.dpSize12, FontWeight.Companion.getSemiBold());
        headlineStyle = AppTheme.createTextStyle(SpacingValues.dpSize14, FontWeight.Companion.getNormal());
        labelStyle = AppTheme.createTextStyle(SpacingValues.dpSize14, FontWeight.Companion.getMedium());
        // dpSize14 is used with four weights: normal for headline, medium for label, semibold for
        // body and bold for button.
        bodyStyle = AppTheme.createTextStyle(SpacingValues.dpSize14, FontWeight.Companion.getSemiBold());
        buttonStyle = AppTheme.createTextStyle(SpacingValues.dpSize14, FontWeight.Companion.getBold());
        overlineStyle = AppTheme.createTextStyle(SpacingValues.dpSize16, FontWeight.Companion.getBold());
        displayStyle = AppTheme.createTextStyle(SpacingValues.dpSize16, FontWeight.Companion.getSemiBold());
        linkStyle = AppTheme.createTextStyle(SpacingValues.dpSize20, FontWeight.Companion.getBold());
        tooltipStyle = AppTheme.createTextStyle(SpacingValues.dpSize24, FontWeight.Companion.getBold());
        badgeStyle = AppTheme.createTextStyle(SpacingValues.dpSize30, FontWeight.Companion.getExtraBold());
    }

    /**
     * Returns the same instance on each call, the one built in the static initializer.
     */
    public static TextStyle getTitleStyle() {
        return titleStyle;
    }

    public static TextStyle getSubtitleStyle() {
        return subtitleStyle;
    }

    public static TextStyle getBodyStyle() {
        return bodyStyle;
    }

    public static TextStyle getHeadlineStyle() {
        return headlineStyle;
    }

    public static TextStyle getButtonStyle() {
        return buttonStyle;
    }

    public static TextStyle getLinkStyle() {
        return linkStyle;
    }
}
