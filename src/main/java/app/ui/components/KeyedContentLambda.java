/*
 * Captures the arguments of priceText so the price text can be recomposed with the same inputs.
 * invoke passes them, with the received Composer, to ComposeComponents.priceText. changedFlags
 * feeds the change mask after bit 0 is set, and flags is passed through unchanged.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both branches make the same priceText call, so any kind value gives the same result.
 */
public final class KeyedContentLambda implements Function2 {
    public final int kind;
    public final Long key;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean checked;
    public final long timeoutMillis;
    public final TextStyle style;
    public final int changedFlags;
    public final int flags;

    /**
     * kind is the last parameter and only picks a switch branch. key is a boxed Long and is
     * forwarded without unboxing.
     */
    public KeyedContentLambda(Long key, Modifier modifier, boolean enabled, boolean checked, long timeoutMillis,
            TextStyle style, int changedFlags, int flags, int kind) {
        this.kind = kind;
        this.key = key;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.timeoutMillis = timeoutMillis;
        this.style = style;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                // p1 is cast to Integer only to check its type; its value is unused.
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // A changedFlags of 6, for example, becomes 7 before updateChangedFlags.
                // timeoutMillis passes as a primitive long.
                ComposeComponents.priceText(key, modifier, enabled, checked, this.timeoutMillis,
                        style, composer,
                        RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags),
                        this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                ComposeComponents.priceText(key, modifier, enabled, checked, this.timeoutMillis,
                        style, composer,
                        RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags),
                        this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
