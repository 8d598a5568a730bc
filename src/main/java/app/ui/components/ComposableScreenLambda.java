/*
 * Captures every argument of ChatScreen so the screen can be recomposed on its own. invoke
 * forwards the fields in constructor order, together with the Composer it is handed. Three
 * separate flag words travel with the call, and each is treated differently on the way in.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.dispute.ui.ChatScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenLambda implements Function2 {
    public final Long key;
    public final Function1 navigator;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String label;
    public final boolean enabled;
    public final boolean loading;
    public final String message;
    public final int count;
    public final KeyboardOptions colors;
    /**
     * Three flag words are kept apart because ChatScreen takes three, and only flagsA gets bit 0
     * forced on.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    public ComposableScreenLambda(Long key, Function1 navigator, Modifier modifier, String title,
            String subtitle, String imageUrl, String label, boolean enabled, boolean loading,
            String message, int count, KeyboardOptions colors, int flagsA, int flagsB, int flagsC) {
        this.key = key;
        this.navigator = navigator;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.label = label;
        this.enabled = enabled;
        this.loading = loading;
        this.message = message;
        this.count = count;
        this.colors = colors;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // p1 is cast to Integer only as a type check; its value is ignored.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // flagsA is ORed with 1 before updateChangedFlags, flagsB goes through updateChangedFlags
        // as is, and flagsC is passed raw. With all three equal to 4, updateChangedFlags sees 5
        // for the first and 4 for the second, and ChatScreen gets 4 for the third.
        ChatScreenKt.ChatScreen(key, navigator, modifier, title, subtitle, imageUrl, label,
                enabled, loading, message, count, colors, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.flagsB), flagsC);
        return Unit.INSTANCE;
    }
}
