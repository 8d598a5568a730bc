package app.ui.components;

public abstract class ThemeAccess {
    static {
        // Loads the shared style holders together with this class.
        L0.H_2 titleStyle = TextStyles.titleStyle;
        float horizontalPadding = ShopDimens.horizontalPadding;
        G.d_2 spacing = ShopDefaults.spacing;
        int maxLines = SpacingValues.defaultMaxLines;
    }

    public static ColorPalette getTheme(S.q_2 composer) {
        // Throws ClassCastException if the value read through localPalette is not a ColorPalette.
        return (ColorPalette) composer.k(AppTheme.localPalette);
    }
}
