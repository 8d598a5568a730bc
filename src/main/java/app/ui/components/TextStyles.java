package app.ui.components;

/**
 * All styles are built once, when the class initializes, from SpacingValues sizes. Each style
 * pairs one size with one Q0.z_2 weight.
 */
public abstract class TextStyles {
    public static final L0.H_2 displayStyle;
    public static final L0.H_2 headlineStyle;
    public static final L0.H_2 titleStyle;
    public static final L0.H_2 subtitleStyle;
    public static final L0.H_2 bodyStyle;
    public static final L0.H_2 labelStyle;
    public static final L0.H_2 captionStyle;
    public static final L0.H_2 overlineStyle;
    public static final L0.H_2 buttonStyle;
    public static final L0.H_2 linkStyle;
    public static final L0.H_2 tooltipStyle;
    public static final L0.H_2 badgeStyle;

    static {
        // headlineStyle, labelStyle, bodyStyle and buttonStyle all use fontSizeMd and differ only
        // in weight, so changing that size moves all four.
        titleStyle = AppTheme.createTextStyle(SpacingValues.fontSizeXs, Q0.z_2.h);
        subtitleStyle = AppTheme.createTextStyle(SpacingValues.fontSizeSm, Q0.z_2.h);
        captionStyle = AppTheme.createTextStyle(SpacingValues.fontSizeSm, Q0.z_2.j);
        headlineStyle = AppTheme.createTextStyle(SpacingValues.fontSizeMd, Q0.z_2.h);
        labelStyle = AppTheme.createTextStyle(SpacingValues.fontSizeMd, Q0.z_2.i);
        bodyStyle = AppTheme.createTextStyle(SpacingValues.fontSizeMd, Q0.z_2.j);
        buttonStyle = AppTheme.createTextStyle(SpacingValues.fontSizeMd, Q0.z_2.k);
        overlineStyle = AppTheme.createTextStyle(SpacingValues.fontSizeLg, Q0.z_2.k);
        displayStyle = AppTheme.createTextStyle(SpacingValues.fontSizeLg, Q0.z_2.j);
        linkStyle = AppTheme.createTextStyle(SpacingValues.fontSizeXl, Q0.z_2.k);
        tooltipStyle = AppTheme.createTextStyle(SpacingValues.fontSizeXxl, Q0.z_2.k);
        badgeStyle = AppTheme.createTextStyle(SpacingValues.fontSizeDisplay, Q0.z_2.l);
    }

    /**
     * Only six of the twelve styles have getters, and the others are read as fields.
     */
    public static L0.H_2 getTitleStyle() {
        return titleStyle;
    }

    public static L0.H_2 getSubtitleStyle() {
        return subtitleStyle;
    }

    public static L0.H_2 getBodyStyle() {
        return bodyStyle;
    }

    public static L0.H_2 getHeadlineStyle() {
        return headlineStyle;
    }

    public static L0.H_2 getButtonStyle() {
        return buttonStyle;
    }

    public static L0.H_2 getLinkStyle() {
        return linkStyle;
    }
}
