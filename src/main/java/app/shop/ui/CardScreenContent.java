package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions.NavigationClickLambda;
import app.dispute.ui.ChatComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.components.ColorPalette;

/**
 * Variant 0 draws a clickable text that uses NavigationClickLambda code 7. Variant 1 draws one
 * that uses code 22. Both draw the link through renderClickableText, the app's accent link text
 * (material3 Text's JVM name, Text--4IGK_g, is one Java cannot call).
 */
public final class CardScreenContent implements Function2 {
    public final int variant;
    public final NavController $card;
    public final ColorPalette $theme;

    /**
     * Argument order selects the variant. Passing (navController, palette) gives variant 0, and
     * passing (palette, navController) gives variant 1.
     */
    public CardScreenContent(NavController navController, ColorPalette colorPalette) {
        this.variant = 0;
        this.$card = navController;
        this.$theme = colorPalette;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) object;
                // When the low two bits of the flags equal 2 and composer.getSkipping() is true, only
                // composer.skipToGroupEnd() runs and nothing is drawn.
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    NavController navController = this.$card;
                    // Variant 0 draws nothing when navController is null. Variant 1 has no such
                    // check.
                    if (navController != null) {
                        composer.startReplaceGroup(249340196);
                        boolean bl2 = composer.changedInstance(navController);
                        Object object22 = composer.rememberedValue();
                        // The click lambda is rebuilt only when changedInstance reports navController
                        // changed or no value is stored yet. Otherwise the stored one is reused.
                        if (bl2 || object22 == Composer.Companion.getEmpty()) {
                            object22 = new NavigationClickLambda(navController, 7);
                            composer.updateRememberedValue(object22);
                        }
                        Function0 actionCallback = (Function0) object22;
                        // Closes the group opened by startReplaceGroup above. The two calls must
                        // stay paired.
                        composer.endReplaceGroup();
                        ChatComposablesKt.renderClickableText("\u0627\u0641\u0632\u0648\u062f\u0646 \u06a9\u0627\u0631\u062a", actionCallback, composer, 6);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    $composer.startReplaceGroup(1675522089);
                    NavController navController = this.$card;
                    boolean changed = $composer.changedInstance(navController);
                    Object context2 = $composer.rememberedValue();
                    if (changed || context2 == Composer.Companion.getEmpty()) {
                        context2 = new NavigationClickLambda(navController, 22);
                        $composer.updateRememberedValue(context2);
                    }
                    Function0 enabled2 = (Function0) context2;
                    $composer.endReplaceGroup();
                    ChatComposablesKt.renderClickableText("\u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627", enabled2, $composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public CardScreenContent(ColorPalette colorPalette, NavController navController) {
        this.variant = 1;
        this.$theme = colorPalette;
        this.$card = navController;
    }
}
