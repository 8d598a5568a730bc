/*
 * Forwards the fallback line-spacing flag to LayoutCompatHelper; StaticLayoutFactory calls it only
 * on API 28 and above.
 */
package app.text;

import android.text.StaticLayout;

public abstract class LineSpacingHelper {

    public static final void applyLineSpacingFallbacks(StaticLayout.Builder builder, boolean useFallbackLineSpacing) {
        LayoutCompatHelper.setUseLineSpacingFromFallbacks(builder, useFallbackLineSpacing);
    }
}
