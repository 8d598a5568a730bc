/*
 * Shared shape constants: four rounded shapes built from 4, 8, 12 and 16 through
 * Corners.roundedCorners, a pill shape and the rectangle shape. Only the medium and small shapes
 * have getters.
 */
package app.ui.components;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public abstract class ShopDefaults {
    public static final RoundedCornerShape paddingTiny = Corners.roundedCorners(4);
    public static final RoundedCornerShape paddingSmall = Corners.roundedCorners(8);
    public static final RoundedCornerShape paddingMedium = Corners.roundedCorners(12);
    public static final RoundedCornerShape paddingLarge = Corners.roundedCorners(16);
    public static final RoundedCornerShape pillShape;
    public static final Shape defaultShape;

    static {
        // An Int CornerSize is a percentage, so 50 on all four corners rounds each end of a shape
        // fully.
        CornerSize halfCorner = CornerSizeKt.CornerSize(50);
        pillShape = new RoundedCornerShape(halfCorner, halfCorner, halfCorner, halfCorner);
        // Set in the static block, which runs after the field initializers above.
        defaultShape = RectangleShapeKt.getRectangleShape();
    }

    public static RoundedCornerShape getPaddingMedium() {
        return paddingMedium;
    }

    public static RoundedCornerShape getPaddingSmall() {
        return paddingSmall;
    }
}
