/*
 * Supplies eleven small composable bodies through one Function2 class: each public constant
 * carries an index, and invoke switches on it to draw a filled icon, a delivery screen with no
 * view model, or a spacer from DisputeUi. Every branch first reads the changed flags from the
 * second argument. It skips the whole group when the flags say nothing changed and the composer
 * allows skipping. The static content lambda holders of this package wrap these constants.
 */
package app.dispute;

import app.dispute.ui.AccountScreen;
import app.dispute.ui2.DisputeUi;
import app.ui.components.StyledIconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CircleKt;
import androidx.compose.material.icons.filled.MicKt;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * The icons whose shrunk getters name no known icon draw the plain placeholder circle.
 * One instance per index, and invoke switches on it, so each constant must keep its own number.
 * Index 10 has no case and falls to the default branch.
 */
public final class PreviewContent implements Function2 {
    public static final PreviewContent ScreenLoadingPreview = new PreviewContent(0);
    public static final PreviewContent EmptyStatePreview = new PreviewContent(1);
    public static final PreviewContent ErrorStatePreview = new PreviewContent(2);
    public static final PreviewContent ListItemPreview = new PreviewContent(3);
    public static final PreviewContent DetailPreview = new PreviewContent(4);
    public static final PreviewContent BadgePreview = new PreviewContent(5);
    public static final PreviewContent CardPreview = new PreviewContent(6);
    public static final PreviewContent SheetPreview = new PreviewContent(7);
    public static final PreviewContent RefundPreview = new PreviewContent(8);
    public static final PreviewContent ReasonPreview = new PreviewContent(9);
    public static final PreviewContent StatusPreview = new PreviewContent(10);
    /**
     * Fixed per instance, so a shared constant always takes the same branch; values outside 0 to 9
     * all reach the default branch.
     */
    public final int index;

    public PreviewContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (index) {
        case 0: {
            // The first argument must be a Composer and the second a Number, or the casts throw
            // ClassCastException.
            Composer composer = (Composer) obj1;
            // obj1 must be the composer and obj2 a Number. When the low two bits equal 2 (for
            // example 6 & 3 = 2) and composer.getSkipping() is true, only O() is called and nothing is
            // drawn.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                // skipToGroupEnd keeps what this group drew last time instead of emitting it
                // again; with flags 7 (7 & 3 = 3) the branch draws even if skipping is allowed.
                composer.skipToGroupEnd();
            } else {
                ImageVector icon = CircleKt.getCircle(Icons.Filled.INSTANCE);
                // The same size of 32 goes to both width and height.
                float size = 32;
                StyledIconKt.StyledIcon(icon, null, size, composer, 432);
            }
            return Unit.INSTANCE;
        }
        case 1: {
            Composer composer = (Composer) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Passes null for the view model and 0 for the changed flags, so nothing from the
                // caller reaches OrderDeliveryScreen.
                AccountScreen.OrderDeliveryScreen(null, composer, 0);
            }
            return Unit.INSTANCE;
        }
        case 2: {
            Composer composer = (Composer) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Same circle as case 0, but with 0f instead of 32 as the size argument.
                StyledIconKt.StyledIcon(CircleKt.getCircle(Icons.Filled.INSTANCE), null, 0f, composer, 432);
            }
            return Unit.INSTANCE;
        }
        case 3: {
            Composer composer = (Composer) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // WarningKt.getWarning supplies the warning icon; ListItemPreview is the only
                // constant that reaches it.
                StyledIconKt.StyledIcon(WarningKt.getWarning(Icons.Filled.INSTANCE), null, 0f, composer, 432);
            }
            return Unit.INSTANCE;
        }
        case 4: {
            Composer composer = (Composer) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Cases 4 and 5 make the identical call, so DetailPreview and BadgePreview draw
                // alike; they differ from case 2 only in the last argument, 48 instead of 432.
                StyledIconKt.StyledIcon(CircleKt.getCircle(Icons.Filled.INSTANCE), null, 0f, composer, 48);
            }
            return Unit.INSTANCE;
        }
        case 5: {
            Composer composer = (Composer) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                StyledIconKt.StyledIcon(CircleKt.getCircle(Icons.Filled.INSTANCE), null, 0f, composer, 48);
            }
            return Unit.INSTANCE;
        }
        case 6: {
            Composer composer = (Composer) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The only branch that draws the mic icon.
                StyledIconKt.StyledIcon(MicKt.getMic(Icons.Filled.INSTANCE), null, 0f, composer, 48);
            }
            return Unit.INSTANCE;
        }
        case 7: {
            Composer composer = (Composer) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Circle again, with 16f as the size argument and 432 as the last.
                StyledIconKt.StyledIcon(CircleKt.getCircle(Icons.Filled.INSTANCE), null, 16f, composer, 432);
            }
            return Unit.INSTANCE;
        }
        case 8: {
            Composer composer = (Composer) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Cases 8 and 9 make the identical call, so RefundPreview and ReasonPreview render
                // the same spacer.
                DisputeUi.renderSpacerWith(3, 140, composer, 54, 0);
            }
            return Unit.INSTANCE;
        }
        case 9: {
            Composer composer = (Composer) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                DisputeUi.renderSpacerWith(3, 140, composer, 54, 0);
            }
            return Unit.INSTANCE;
        }
        default: {
            Composer composer = (Composer) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Unlike cases 8 and 9, the first, second and fourth arguments are 0 and the last
                // is 3.
                DisputeUi.renderSpacerWith(0, 0, composer, 0, 3);
            }
            return Unit.INSTANCE;
        }
        }
    }
}
