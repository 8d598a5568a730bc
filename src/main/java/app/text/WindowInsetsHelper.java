/*
 * Static wrappers over window-insets platform APIs: an SDK extension version query, construction
 * of inset-animation bounds and animations, and setting insets of given types on a WindowInsets
 * builder.
 */
package app.text;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {

    public static int extensionVersion() {
        // Queries the extension level for SDK 30; the result is an integer level, not a boolean.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        // lower is the smallest and upper the largest insets the animation may move between.
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    /**
     * typeMask is a WindowInsets.Type bit set, and durationMs is in milliseconds.
     */
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMs) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMs);
    }

    public static void noOp() {
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}
