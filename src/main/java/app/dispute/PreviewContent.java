package app.dispute;

import app.dispute.ui.AccountScreen;
import app.dispute.ui.AppScreensKt;
import app.dispute.ui.ChatComposablesKt;

/**
 * One instance per index, and invoke switches on it, so each constant must keep its own number.
 * Index 10 has no case and falls to the default branch.
 */
public final class PreviewContent implements M2.e_2 {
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
    public final int index;

    public PreviewContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (index) {
        case 0: {
            S.q_2 composer = (S.q_2) obj1;
            // obj1 must be the composer and obj2 a Number. When the low two bits equal 2 (for
            // example 6 & 3 = 2) and composer.B() is true, only O() is called and nothing is
            // drawn.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                composer.O();
            } else {
                r0.e_2 icon = A2.H_2.x();
                e0.l_2 modifier = e0.l_2.a;
                // The same size of 32 goes to both c_2.o and c_2.f.
                float size = 32;
                P.x_2.a(icon, null,
                        androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.o(modifier, size),
                        size), 0L, composer, 432, 8);
            }
            return z2.z_2.a;
        }
        case 1: {
            S.q_2 composer = (S.q_2) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                composer.O();
            } else {
                // Passes a null view model with changed flags of 0.
                AccountScreen.OrderDeliveryScreen(null, composer, 0);
            }
            return z2.z_2.a;
        }
        case 2: {
            S.q_2 composer = (S.q_2) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                composer.O();
            } else {
                P.x_2.a(a.a_2.q(), null, androidx.compose.foundation.layout.a_2.e(e0.l_2.a, 0), 0L, composer, 432, 8);
            }
            return z2.z_2.a;
        }
        case 3: {
            S.q_2 composer = (S.q_2) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                composer.O();
            } else {
                P.x_2.a(ChatComposablesKt.getWarningIcon(), null, androidx.compose.foundation.layout.a_2.e(e0.l_2.a, 0), 0L, composer, 432, 8);
            }
            return z2.z_2.a;
        }
        case 4: {
            S.q_2 composer = (S.q_2) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                composer.O();
            } else {
                P.x_2.a(w3.d_2.t(), null, null, 0L, composer, 48, 12);
            }
            return z2.z_2.a;
        }
        case 5: {
            S.q_2 composer = (S.q_2) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                composer.O();
            } else {
                P.x_2.a(a.a_2.m(), null, null, 0L, composer, 48, 12);
            }
            return z2.z_2.a;
        }
        case 6: {
            S.q_2 composer = (S.q_2) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                composer.O();
            } else {
                P.x_2.a(AppScreensKt.micIcon(), null, null, 0L, composer, 48, 12);
            }
            return z2.z_2.a;
        }
        case 7: {
            S.q_2 composer = (S.q_2) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                composer.O();
            } else {
                P.x_2.a(A2.H_2.z(), null, androidx.compose.foundation.layout.c_2.k(e0.l_2.a, 16), 0L, composer, 432, 8);
            }
            return z2.z_2.a;
        }
        case 8: {
            S.q_2 composer = (S.q_2) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                composer.O();
            } else {
                // Cases 8 and 9 draw the same list, with 3 and 140 as its first two arguments.
                AppScreensKt.ShimmerList(3, 140, composer, 54, 0);
            }
            return z2.z_2.a;
        }
        case 9: {
            S.q_2 composer = (S.q_2) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                composer.O();
            } else {
                AppScreensKt.ShimmerList(3, 140, composer, 54, 0);
            }
            return z2.z_2.a;
        }
        // Reached by index 10, StatusPreview, and by any other unlisted index.
        default: {
            S.q_2 composer = (S.q_2) obj1;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                composer.O();
            } else {
                AppScreensKt.ShimmerList(0, 0.0f, composer, 0, 3);
            }
            return z2.z_2.a;
        }
        }
    }
}
