/*
 * Static helpers that create a notification channel, a bitmap with a chosen color space, and
 * color-space transfer parameters.
 */
package platform;

import android.app.NotificationChannel;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;

public abstract class NotificationHelpers {
    public static NotificationChannel createScreenCaptureChannel() {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW, so the channel shows without sound.
        return new NotificationChannel("livekit_screen_capture", "Screen Capture", 2);
    }
    public static void reserved() {}
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // The DisplayMetrics argument is null, so the bitmap gets no display density.
        return Bitmap.createBitmap((DisplayMetrics) null, width, height, config, hasAlpha, colorSpace);
    }
    public static void reserved2() {}

    public static ColorSpace.Rgb.TransferParameters createTransferParameters(double a, double b, double c, double d, double e, double f, double g) {
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }
}
