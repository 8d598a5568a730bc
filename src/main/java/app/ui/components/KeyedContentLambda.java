package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both branches make the same durationText call, so any kind value gives the same result.
 */
public final class KeyedContentLambda implements Function2 {
    public final int kind;
    public final Long key;
    public final e0.o_2 modifier;
    public final boolean enabled;
    public final boolean checked;
    public final long timeoutMillis;
    public final L0.H_2 style;
    public final int changedFlags;
    public final int flags;

    public KeyedContentLambda(Long key, e0.o_2 modifier, boolean enabled, boolean checked, long timeoutMillis,
            L0.H_2 style, int changedFlags, int flags, int kind) {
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
                S.q_2 composer = (S.q_2) p0;
                ((Integer) p1).getClass();
                // p1 must be a non-null Integer. changedFlags gets its low bit forced on, while
                // flags is passed as is.
                ComposeComponents.durationText(key, modifier, enabled, checked, this.timeoutMillis,
                        style, composer,
                        S.d_2.Z(1 | this.changedFlags),
                        this.flags);
                return Unit.INSTANCE;
            }
            default: {
                S.q_2 composer = (S.q_2) p0;
                ((Integer) p1).getClass();
                ComposeComponents.durationText(key, modifier, enabled, checked, this.timeoutMillis,
                        style, composer,
                        S.d_2.Z(1 | this.changedFlags),
                        this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
