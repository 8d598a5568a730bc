/*
 * Measures the intrinsic width of styled text once and caches it. getWidth first tries
 * boring-layout metrics, which are null when the text does not qualify, and otherwise falls back
 * to the desired width of the whole text. It then pads letter-spaced text by half a pixel.
 * getBoringMetrics computes and caches those metrics on first use, and getWidth relies on it, so
 * both methods fill lazy caches kept in this object's fields.
 */
package app.text;

import androidx.compose.ui.text.android.BoringLayoutFactory;
import androidx.compose.ui.text.android.SpannedExtensions_androidKt;
import androidx.compose.ui.text.android.TextLayout_androidKt;
import androidx.compose.ui.text.android.style.LetterSpacingSpanEm;
import androidx.compose.ui.text.android.style.LetterSpacingSpanPx;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class TextMeasurer {

    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;
    /**
     * Kept separately from boringMetrics because null is a valid computed result and must not
     * trigger a second measurement.
     */
    public boolean metricsComputed;
    /**
     * NaN means not yet measured; any number, zero included, is a cached result.
     */
    public float width;
    public float lineWidth;
    public BoringLayout.Metrics boringMetrics;

    public TextMeasurer(CharSequence text, TextPaint paint, int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        this.width = Float.NaN;
        this.lineWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getBoringMetrics() {
        if (!this.metricsComputed) {
            // The heuristic comes from the integer direction given at construction, so the metrics
            // depend on both the text and the direction.
            TextDirectionHeuristic heuristic = TextLayout_androidKt.getTextDirectionHeuristic(this.textDirection);
            if (Build.VERSION.SDK_INT >= 33) {
                this.boringMetrics = BoringLayoutFactory.INSTANCE.measure(this.text, this.paint, heuristic);
            } else {
                this.boringMetrics = BoringLayoutFactory.INSTANCE.measure(this.text, this.paint, heuristic);
            }
            this.metricsComputed = true;
        }
        return this.boringMetrics;
    }

    public final float getWidth() {
        float measured;
        if (!Float.isNaN(this.width)) {
            measured = this.width;
        } else {
            BoringLayout.Metrics metrics = getBoringMetrics();
            // Metrics width is an int, so this path yields a whole number; -1 marks that no boring
            // metrics exist.
            measured = metrics != null ? metrics.width : -1;
            if (measured < 0) {
                // Fallback for text that is not boring: the full desired width rounded up. For
                // example, 41.3 becomes 42.0.
                measured = (float) Math.ceil(Layout.getDesiredWidth(this.text, 0, this.text.length(), this.paint));
            }
            // A zero width is cached as is and never padded.
            if (measured == 0.0f) {
                this.width = measured;
            } else {
                // Half a pixel is added at most once, for letter-spacing spans (px or em) or nonzero letter
                // spacing: 42 becomes 42.5.
                boolean containsLinkish =
                        this.text instanceof Spanned s
                                && (SpannedExtensions_androidKt.hasSpan(s, LetterSpacingSpanPx.class)
                                || SpannedExtensions_androidKt.hasSpan(s, LetterSpacingSpanEm.class));
                if (containsLinkish) {
                    measured += 0.5f;
                } else if (this.paint.getLetterSpacing() != 0.0f) {
                    measured += 0.5f;
                }
                this.width = measured;
            }
        }
        // The returned value equals the cached one, so later calls return it unchanged without
        // measuring again.
        return measured;
    }
}
