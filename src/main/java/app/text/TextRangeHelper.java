/*
 * Finds the text range that a rectangle covers in a Compose TextLayout by delegating to the
 * platform Layout.getRangeForRect. A segment finder sets the units the range is built from, and
 * the caller's function, wrapped in SegmentInclusionAdapter, decides whether each unit counts as
 * inside.
 */
package app.text;

import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.ui.text.android.selection.Api34SegmentFinder;
import androidx.compose.ui.text.android.selection.WordSegmentFinder;
import kotlin.jvm.functions.Function2;

import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;

public final class TextRangeHelper {

    /**
     * Shared instance; rangesForRect keeps no state between calls and works only on its arguments.
     */
    public static final TextRangeHelper INSTANCE = new TextRangeHelper();

    public int[] rangesForRect(
            final TextLayout holder,
            final RectF area,
            final int granularity,
            final Function2 inclusionFunction
    ) {
        final SegmentFinder finder;
        // Granularity 1 builds a word finder from the layout text and its word iterator; any other
        // value uses the grapheme-cluster finder over the text and its paint.
        if (granularity == 1) {
            // The word finder is converted to a platform SegmentFinder, so both branches produce
            // the same type for getRangeForRect.
            finder = Api34SegmentFinder.INSTANCE.toAndroidSegmentFinder$ui_text_release(new WordSegmentFinder(
                    holder.getLayout().getText(),
                    holder.getWordIterator()
            ));
        } else {
            finder = (SegmentFinder) new GraphemeClusterSegmentFinder(
                    holder.getLayout().getText(),
                    holder.getTextPaint()
            );
        }
        // The platform returns a two-element start and end array, or null when no segment
        // qualifies; callers must handle null.
        return holder.getLayout().getRangeForRect(
                area,
                finder,
                new SegmentInclusionAdapter(inclusionFunction)
        );
    }
}
