/*
 * Lets a caller of Layout.getRangeForRect supply a Kotlin function as the rule that decides
 * whether a text segment counts as inside the query area. TextRangeHelper wraps each caller's
 * function in one of these.
 */
package app.text;

import kotlin.jvm.functions.Function2;

import android.graphics.RectF;
import android.text.Layout;

// Adapts a two-argument function to Layout.TextInclusionStrategy.
public final class SegmentInclusionAdapter implements Layout.TextInclusionStrategy {

    public final Function2 inclusionFunction;

    public SegmentInclusionAdapter(Function2 inclusionFunction) {

        super();

        this.inclusionFunction = inclusionFunction;
    }

    @Override
    public boolean isSegmentInside(RectF segmentFrac, RectF lineBounds) {
        // The function must return a non-null Boolean: any other type fails the cast, and null
        // fails unboxing.
        return (boolean) inclusionFunction.invoke(segmentFrac, lineBounds);
    }
}
