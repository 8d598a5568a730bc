/*
 * Draws one fixed icon through SizedIcons.SizedIcon, chosen by index. Index 0 draws a chat icon at
 * 12, index 1 a filled pentagon at 32, index 2 a filled rectangle at 24, and index 3 or any other
 * value a filled circle at 24. Four shared instances, one per index, are created at class load and
 * wrapped by the ContentLambdaHolder classes. Each branch first lets Compose skip the group when
 * its flags allow.
 */
package app.ui.components;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CircleKt;
import androidx.compose.material.icons.filled.PentagonKt;
import androidx.compose.material.icons.filled.RectangleKt;
import androidx.compose.runtime.Composer;
import app.dispute.ui.ChatScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Each shared instance renders one fixed icon, chosen by its index.
public final class SwitchContentLambda implements Function2 {
    /**
     * The lambda keeps no data beyond its index, so one shared instance per index is enough.
     */
    public static final SwitchContentLambda first = new SwitchContentLambda(0);
    public static final SwitchContentLambda second = new SwitchContentLambda(1);
    public static final SwitchContentLambda third = new SwitchContentLambda(2);
    public static final SwitchContentLambda fourth = new SwitchContentLambda(3);
    public final int index;

    public SwitchContentLambda(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (index) {
            case 0: {
                Composer composer = (Composer) p0;
                // When the low two bits of p1 equal 2 and composer.getSkipping() is true, O() is called and
                // the case returns without drawing.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                SizedIcons.SizedIcon(ChatScreenKt.chatIcon(), 12, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                // Same skip check as in case 0, repeated in every branch.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // At 32, the pentagon is the largest of the four icons.
                SizedIcons.SizedIcon(PentagonKt.getPentagon(Icons.Filled.INSTANCE), 32, composer, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Unlike cases 0 and 1, no size is given: the icon's own 24 dp.
                SizedIcons.SizedIcon(RectangleKt.getRectangle(Icons.Filled.INSTANCE), 24, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Index 3 and any out-of-range index both draw the circle.
                SizedIcons.SizedIcon(CircleKt.getCircle(Icons.Filled.INSTANCE), 24, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
