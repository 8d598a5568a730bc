package app.ui.components;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.dispute.ui.ChatScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Each shared instance renders one fixed icon, chosen by its index.
public final class SwitchContentLambda implements Function2 {
    /**
     * Shared instances for indices 0 to 3. The holder classes reference these instead of building
     * new ones.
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
        // Any index outside 0 to 2 falls to default and draws the fourth icon.
        switch (index) {
            case 0: {
                Composer composer = (Composer) p0;
                // When the low two bits of p1 equal 2 and composer.getSkipping() is true, O() is called and
                // the case returns without drawing.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                P.x_2.a(ChatScreenKt.chatIcon(), null,
                        androidx.compose.foundation.layout.c_2.k(Modifier.Companion, 12),
                        0L, composer, 432,
                        8);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                P.x_2.a(u0.c_2.w(), null,
                        androidx.compose.foundation.layout.c_2.k(Modifier.Companion, 32),
                        0L, composer, 432,
                        8);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Unlike cases 0 and 1, no modifier is passed and the two trailing integers
                // differ. Change them together with the null argument.
                P.x_2.a(w3.d_2.r(), null, null, 0L, composer, 48,
                        12);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                P.x_2.a(w3.d_2.t(), null, null, 0L, composer, 48,
                        12);
                return Unit.INSTANCE;
            }
        }
    }
}
