/*
 * Supplies four icon-slot composables as one Function2, and the stored variant picks what to draw.
 * Variant 0 calls DisputeUi.renderSpacerWith, 1 and 2 draw the filled Inventory2 and LocalShipping
 * material icons, and every other value draws a report icon built from path data. Each branch
 * casts the first argument to the Composer and the second to a Number holding the changed flags,
 * then either draws or skips the group. After its first build, the report vector is kept in the
 * static AppScreensKt.icon field and reused.
 */
package app.delivery;

import kotlin.jvm.functions.Function2;
import app.dispute.ui.AppScreensKt;
import app.dispute.ui2.DisputeUi;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.Inventory2Kt;
import androidx.compose.material.icons.filled.LocalShippingKt;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.components.IconVectors;
import app.ui.components.StyledIconKt;

public final class OrderIconLambda implements Function2 {

    /**
     * The four shared instances carry variants 0 to 3. The constructor is public, so any other
     * value also lands in the report branch.
     */
    public static final OrderIconLambda STATUS_ICON = new OrderIconLambda(0);

    public static final OrderIconLambda HELPER_ICON = new OrderIconLambda(1);

    public static final OrderIconLambda DOWNLOAD_ICON = new OrderIconLambda(2);

    public static final OrderIconLambda REPORT_ICON = new OrderIconLambda(3);

    public final int variant;

    public OrderIconLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Draws unless the low two bits of the flags equal 2 while the composer is
                // skipping. For example, flags 6 give 6 & 3 = 2, so a skipping composer jumps to
                // the group end instead.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    DisputeUi.renderSpacerWith(4, 130, composer, 54, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Branches 1, 2 and the report branch all draw through StyledIcon with a null
                    // second argument and size 16.
                    StyledIconKt.StyledIcon(Inventory2Kt.getInventory2(Icons.Filled.INSTANCE), null, 16f, composer2, 432);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    StyledIconKt.StyledIcon(LocalShippingKt.getLocalShipping(Icons.Filled.INSTANCE), null, 16f, composer3, 432);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    ImageVector alignmentValueIcon = AppScreensKt.icon;
                    // the report icon is built once and cached
                    if (alignmentValueIcon == null) {
                        ImageVector.Builder imageVectorBuilder = IconVectors.builder("Filled.Report", false);
                        int fillType = IconVectors.DEFAULT_FILL_TYPE;
                        SolidColor composeValue = IconVectors.solidColor(IconVectors.iconFill);
                        PathBuilder pathBuilder = new PathBuilder();
                        // The first subpath is an eight-sided outline inside the 3 to 21 box, with
                        // its corners cut at 8.27 and 15.73.
                        pathBuilder.moveTo(15.73f, 3.0f);
                        pathBuilder.lineTo(8.27f, 3.0f);
                        pathBuilder.lineTo(3.0f, 8.27f);
                        pathBuilder.verticalLineToRelative(7.46f);
                        pathBuilder.lineTo(8.27f, 21.0f);
                        pathBuilder.horizontalLineToRelative(7.46f);
                        pathBuilder.lineTo(21.0f, 15.73f);
                        pathBuilder.lineTo(21.0f, 8.27f);
                        pathBuilder.lineTo(15.73f, 3.0f);
                        pathBuilder.close();
                        // The second subpath joins four relative curves of radius 1.3 into a dot
                        // centred at (12, 16).
                        pathBuilder.moveTo(12.0f, 17.3f);
                        pathBuilder.curveToRelative(-0.72f, 0.0f, -1.3f, -0.58f, -1.3f, -1.3f);
                        pathBuilder.curveToRelative(0.0f, -0.72f, 0.58f, -1.3f, 1.3f, -1.3f);
                        pathBuilder.curveToRelative(0.72f, 0.0f, 1.3f, 0.58f, 1.3f, 1.3f);
                        pathBuilder.curveToRelative(0.0f, 0.72f, -0.58f, 1.3f, -1.3f, 1.3f);
                        pathBuilder.close();
                        // The third subpath is a closed 2 by 6 bar spanning x 11 to 13 and y 7 to
                        // 13, above the dot.
                        pathBuilder.moveTo(13.0f, 13.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.lineTo(11.0f, 7.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(6.0f);
                        pathBuilder.close();
                        // All three subpaths go in as a single path filled with the solid color
                        // made from IconVectors.iconFill.
                        IconVectors.addPath(imageVectorBuilder, pathBuilder.getNodes(), composeValue);
                        // The built vector is written back to AppScreensKt.icon in the same
                        // statement, so later calls skip the build.
                        alignmentValueIcon = AppScreensKt.icon = imageVectorBuilder.build();
                    }
                    StyledIconKt.StyledIcon(alignmentValueIcon, null, 16f, composer4, 432);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }
}
