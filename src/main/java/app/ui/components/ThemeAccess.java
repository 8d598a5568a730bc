/*
 * Gives composables the current ColorPalette, read from the composition through AppTheme's local
 * colors.
 */
package app.ui.components;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public abstract class ThemeAccess {
    static {
        // Loads the shared style holders together with this class.
        TextStyle titleStyle = TextStyles.titleStyle;
        float horizontalPadding = ShopDimens.horizontalPadding;
        RoundedCornerShape spacing = AppShapes.medium;
        int maxLines = SpacingValues.zero;
    }

    public static ColorPalette getTheme(Composer composer) {
        // consume returns the value from the nearest provider of this composition local, or its
        // default when none is present, and the cast expects a ColorPalette.
        return (ColorPalette) composer.consume(AppTheme.INSTANCE.getLocalColors());
    }
}
