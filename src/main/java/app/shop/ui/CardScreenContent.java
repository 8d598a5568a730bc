package app.shop.ui;

import app.actions.NavigationClickLambda;
import app.ui.components.ColorPalette;
import app.ui.components.TextStyles;

/**
 * Variant 0 draws a clickable text that uses NavigationClickLambda code 7. Variant 1 draws one
 * that uses code 22.
 */
public final class CardScreenContent implements M2.e_2 {
    public final int variant;
    public final E1.J_2 $card;
    public final ColorPalette $theme;

    /**
     * Argument order selects the variant. Passing (navController, palette) gives variant 0, and
     * passing (palette, navController) gives variant 1.
     */
    public CardScreenContent(E1.J_2 navController, ColorPalette colorPalette) {
        this.variant = 0;
        this.$card = navController;
        this.$theme = colorPalette;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                S.q_2 composer = (S.q_2) object;
                // When the low two bits of the flags equal 2 and composer.B() is true, only
                // composer.O() runs and nothing is drawn.
                if ((((Number) object2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    E1.J_2 navController = this.$card;
                    // Variant 0 draws nothing when navController is null. Variant 1 has no such
                    // check.
                    if (navController != null) {
                        // This copies TextStyles.bodyStyle with the palette's accent colour.
                        L0.H_2 textStyle2 = L0.H_2.a(TextStyles.bodyStyle, this.$theme.accent, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 0xFFFFFE);
                        e0.l_2 modifier2 = e0.l_2.a;
                        J0.h_2 clickableStyle = new J0.h_2(0);
                        composer.U(249340196);
                        boolean bl2 = composer.h(navController);
                        Object object22 = composer.K();
                        // The click lambda is rebuilt only when composer.h reports navController
                        // changed or no value is stored yet. Otherwise the stored one is reused.
                        if (bl2 || object22 == S.l_2.a) {
                            object22 = new NavigationClickLambda(navController, 7);
                            composer.e0(object22);
                        }
                        M2.a_2 actionCallback = (M2.a_2) object22;
                        // Closes the group opened by composer.U above. The U and p calls must stay
                        // paired.
                        composer.p(false);
                        P.Q0_2.b("\u0627\u0641\u0632\u0648\u062f\u0646 \u06a9\u0627\u0631\u062a", androidx.compose.foundation.a_2.e(modifier2, false, null, clickableStyle, actionCallback, 3), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 6, 0, 0xFFFC);
                    }
                }
                return z2.z_2.a;
            }
            default: {
                S.q_2 $composer = (S.q_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.O();
                } else {
                    L0.H_2 modifier2 = L0.H_2.a(TextStyles.bodyStyle, this.$theme.accent, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 0xFFFFFE);
                    // Unlike variant 0, this text also gets extra layout applied to its modifier.
                    e0.o_2 modifier2$iv = androidx.compose.foundation.layout.a_2.i(e0.l_2.a, 0.0f, 8, 0.0f, 0.0f, 13);
                    J0.h_2 style2 = new J0.h_2(0);
                    $composer.U(1675522089);
                    E1.J_2 navController = this.$card;
                    boolean changed = $composer.h(navController);
                    Object context2 = $composer.K();
                    if (changed || context2 == S.l_2.a) {
                        context2 = new NavigationClickLambda(navController, 22);
                        $composer.e0(context2);
                    }
                    M2.a_2 enabled2 = (M2.a_2) context2;
                    $composer.p(false);
                    P.Q0_2.b("\u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627", androidx.compose.foundation.a_2.e(modifier2$iv, false, null, style2, enabled2, 3), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, modifier2, $composer, 6, 0, 0xFFFC);
                }
                return z2.z_2.a;
            }
        }
    }

    public CardScreenContent(ColorPalette colorPalette, E1.J_2 navController) {
        this.variant = 1;
        this.$theme = colorPalette;
        this.$card = navController;
    }
}
