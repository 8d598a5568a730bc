package app.text;

import app.segment.SegmentFinderCompat;
import app.segment.SegmentFinderRequest;
import app.finder.SegmentFinderFactory;
import kotlin.jvm.functions.Function2;

import android.graphics.RectF;
import android.text.SegmentFinder;

public final class TextRangeHelper {

    public static final TextRangeHelper INSTANCE = new TextRangeHelper();

    public int[] rangesForRect(
            final TextLayoutHolder holder,
            final RectF area,
            final int granularity,
            final Function2 inclusionFunction
    ) {
        final SegmentFinder finder;
        // Granularity 1 builds a finder from the layout text and its range type; any other value
        // uses the locale-based compat finder.
        if (granularity == 1) {
            finder = SegmentFinderFactory.INSTANCE.create(new SegmentFinderRequest(
                    16,
                    holder.layout.getText(),
                    holder.getRangeType()
            ));
        } else {
            // This must run before createSegmentFinder is called.
            SegmentFinderCompat.ensureInitialized();
            finder = (SegmentFinder) SegmentFinderCompat.createSegmentFinder(
                    holder.layout.getText(),
                    holder.locale
            );
        }
        // Returns null when no segment passes the inclusion function.
        return holder.layout.getRangeForRect(
                area,
                finder,
                new SegmentInclusionAdapter(inclusionFunction)
        );
    }
}
