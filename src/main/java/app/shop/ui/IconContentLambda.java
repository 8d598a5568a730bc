package app.shop.ui;

import app.dispute.ui.AppScreensKt;
import app.dispute.ui.ChatScreenKt;
import app.dispute.ui.DisputeComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Eight stateless icon slots, shared as singletons. Variant picks the icon and its size: variants
 * 3 and 7 draw the receipt icon at 32, and all others draw at 18.
 */
public final class IconContentLambda implements Function2 {
    /**
     * Variants 4 and 6 draw the same wallet icon, and variants 3 and 7 draw the same receipt icon.
     * A change to one of a pair does not reach the other.
     */
    public static final IconContentLambda iconTextContent = new IconContentLambda(0);
    public static final IconContentLambda iconTicketContent = new IconContentLambda(1);
    public static final IconContentLambda iconStoreContent = new IconContentLambda(2);
    public static final IconContentLambda iconHomeContent = new IconContentLambda(3);
    public static final IconContentLambda iconWalletContent = new IconContentLambda(4);
    public static final IconContentLambda iconCartContent = new IconContentLambda(5);
    public static final IconContentLambda iconProfileContent = new IconContentLambda(6);
    public static final IconContentLambda iconMenuContent = new IconContentLambda(7);
    /**
     * Any value outside 0 to 6 falls to the default branch, which draws the 32-size receipt icon.
     */
    public final int variant;

    public IconContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        switch (this.variant) {
            case 0: {
                S.q_2 composer = (S.q_2) composerValue;
                // Every branch uses the same skip rule. If the low flag bits equal 2 and
                // composer.B() is true, only composer.O() runs.
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // The value 18 goes to c_2.k on the base e0.l_2.a. The other 18-size branches
                    // repeat it, so they must be changed together.
                    P.x_2.a(u0.c_2.E(), null, androidx.compose.foundation.layout.c_2.k(e0.l_2.a, 18), 0L, composer, 432, 8);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                S.q_2 composer = (S.q_2) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    P.x_2.a(w3.d_2.C(), null, androidx.compose.foundation.layout.c_2.k(e0.l_2.a, 18), 0L, composer, 432, 8);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                S.q_2 composer = (S.q_2) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    P.x_2.a(AppScreensKt.getStoreIcon(), null, androidx.compose.foundation.layout.c_2.k(e0.l_2.a, 18), 0L, composer, 432, 8);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                S.q_2 composer = (S.q_2) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // The larger size of 32 is used only here and in the default branch.
                    P.x_2.a(DisputeComposables.getReceiptIcon(), null, androidx.compose.foundation.layout.c_2.k(e0.l_2.a, 32), 0L, composer, 432, 8);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                S.q_2 composer = (S.q_2) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    P.x_2.a(ChatScreenKt.getWalletIcon(), null, androidx.compose.foundation.layout.c_2.k(e0.l_2.a, 18), 0L, composer, 432, 8);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                S.q_2 composer = (S.q_2) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    P.x_2.a(a.a_2.l(), null, androidx.compose.foundation.layout.c_2.k(e0.l_2.a, 18), 0L, composer, 432, 8);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                S.q_2 composer = (S.q_2) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    P.x_2.a(ChatScreenKt.getWalletIcon(), null, androidx.compose.foundation.layout.c_2.k(e0.l_2.a, 18), 0L, composer, 432, 8);
                }
                return Unit.INSTANCE;
            }
            default: {
                S.q_2 composer = (S.q_2) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    P.x_2.a(DisputeComposables.getReceiptIcon(), null, androidx.compose.foundation.layout.c_2.k(e0.l_2.a, 32), 0L, composer, 432, 8);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
