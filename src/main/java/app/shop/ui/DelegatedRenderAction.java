/*
 * Replays ActionRow with the enabled and checked flags, click and change callbacks, title and
 * subtitle captured at construction, passing the Composer taken from invoke's first argument.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The second invoke argument is unboxed and otherwise ignored; only the stored changed value feeds
 * the flags.
 */
public final class DelegatedRenderAction implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onChange;
    public final boolean checked;
    public final String title;
    public final String subtitle;
    public final int changed;

    /**
     * Argument order differs from field order: changed and mode come first, then callbacks and
     * texts, with enabled and checked last, so swapping the two booleans here still compiles but
     * renders the wrong state.
     */
    public DelegatedRenderAction(int changed, int mode, Function0 onClick, Function1 onChange, String title, String subtitle, boolean enabled, boolean checked) {
        this.mode = mode;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onChange = onChange;
        this.checked = checked;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Mode 0 and every other mode run the same ActionRow call, so mode does not affect what is
        // drawn.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit of changed is set before updateChangedFlags, as in the other render actions.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionRunner.ActionRow(this.enabled, this.onClick, this.onChange, this.checked, this.title, this.subtitle, composer, changedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionRunner.ActionRow(this.enabled, this.onClick, this.onChange, this.checked, this.title, this.subtitle, composer2, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
