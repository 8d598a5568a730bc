/*
 * Builds StaticLayout instances from a TextLayoutParams bundle. It obtains a builder for the text
 * slice, applies common settings through LayoutBuilderCompat, then applies settings gated on API
 * levels 26, 28 and 33 in that order. shouldUseFallbackLineSpacing answers, per API level, whether
 * a built layout uses fallback line spacing.
 */
package app.text;

import app.layout.LayoutBuilderCompat;

import android.os.Build;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class StaticLayoutFactory implements LayoutFactory {

    public StaticLayoutFactory() {
        super();
    }

    @Override
    public boolean shouldUseFallbackLineSpacing(StaticLayout layout, boolean useFallback) {
        // On API 33 and above, the setting is read back from the built layout and the argument is
        // ignored. API 28 to 32 trust the argument; below 28 the answer is always false. For
        // example, SDK 30 with true gives true, while SDK 27 with true gives false.
        if (Build.VERSION.SDK_INT >= 33) {
            return StaticLayoutApi33.usesLineSpacingFromFallbacks(layout);
        } else {
            return (Build.VERSION.SDK_INT >= 28) && useFallback;
        }
    }

    @Override
    public StaticLayout build(final TextLayoutParams params) {

        TextPaint paint = params.paint;
        // start and end bound the slice of text that is laid out, and width is the wrapping width
        // in pixels.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(
                params.text,
                params.start,
                params.end,
                paint,
                params.width
        );

        LayoutBuilderCompat.setAlignment(builder, params.alignment);
        LayoutBuilderCompat.setTextDirection(builder, params.textDirection);
        LayoutBuilderCompat.setIncludePad(builder, params.includePad);
        LayoutBuilderCompat.setLineSpacingAddition(builder, params.lineSpacingAddition);
        LayoutBuilderCompat.setLineSpacingMultiplier(builder, params.lineSpacingMultiplier);
        LayoutBuilderCompat.setEllipsize(builder, params.ellipsizedWidth, params.ellipsize);
        LayoutBuilderCompat.setJustificationMode(builder, params.justificationMode);
        LayoutBuilderCompat.setMaxLines(builder, params.maxLines);
        LayoutBuilderCompat.setHyphenationFrequency(builder, params.hyphenationFrequency);
        LayoutBuilderCompat.setIndents(builder, params.startIndent, params.endIndent);
        // The three gates are independent. On SDK 30, for example, the option and fallback spacing
        // are applied but line-break style is not; on SDK 25 none of them is.
        if (Build.VERSION.SDK_INT >= 26) {
            LayoutBuilderApi26Helper.applyOption(builder, params.option);
        }

        if (Build.VERSION.SDK_INT >= 28) {
            LineSpacingHelper.applyLineSpacingFallbacks(builder, params.useLineSpacingFromFallbacks);
        }

        if (Build.VERSION.SDK_INT >= 33) {
            StaticLayoutApi33.applyLineBreakStyle(builder, params.lineBreakStyle, params.lineBreakWordStyle);
        }

        return builder.build();
    }
}
