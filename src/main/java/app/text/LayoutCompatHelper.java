/*
 * Thin static wrappers over platform setters. One toggles fallback-font line spacing on a
 * StaticLayout builder; the other two set a window's display-cutout mode to short edges or to
 * always.
 */
package app.text;

import android.text.StaticLayout;
import android.view.WindowManager;

public abstract class LayoutCompatHelper {

    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }

    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.
                LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void setAlwaysCutoutMode(WindowManager.LayoutParams params) {
        // The always mode lets the window extend into cutouts on every edge, not only the short
        // ones.
        params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
