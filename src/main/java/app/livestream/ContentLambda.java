/*
 * A Function2 taking a Composer and an Integer that calls one composable again with the arguments
 * captured when it was built, which is the shape Compose uses for a restart block. Each
 * constructor fixes kind (0 LivestreamScreen, 1 ThemeArea, 2 ActionListItem, 3 SearchField) and
 * stores its arguments in shared Object slots. The casts in invoke must therefore match the slot
 * layout of the constructor that set that kind. A constructor that put a different type in a slot
 * would fail with a ClassCastException on recomposition.
 */
package app.livestream;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.components.SearchField;
import app.dispute.PanelScreensKt;
import app.dispute.ui.AppScreensKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final String text;
    /**
     * Holds a String for kinds 0 and 2, a Function1 for kind 3 and a Function0 for kind 1.
     */
    public final Object label;
    public final boolean enabled;
    /**
     * Holds a RoomViewState for kind 0, a Function0 for kind 2, a Function1 for kind 3 and the
     * first ComposableLambda for kind 1.
     */
    public final Object content;
    public final boolean visible;
    /**
     * Holds a Modifier for kinds 0, 2 and 3, and the second ComposableLambda for kind 1.
     */
    public final Object modifier;
    /**
     * Changed-flags bitmask of the call being repeated; invoke sets its lowest bit before passing
     * it on.
     */
    public final int changed;

    /**
     * Kind 3, for SearchField.Content; the call in invoke passes visible before modifier, unlike
     * this parameter order.
     */
    public ContentLambda(final String text, final Function1 label, final boolean enabled, final Function1 content, final boolean visible, final Modifier modifier, final int changed) {
        this.kind = 3;
        this.text = text;
        this.label = label;
        this.enabled = enabled;
        this.content = content;
        this.visible = visible;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Kind 0, for LivestreamScreen; the only constructor taking a RoomViewState.
     */
    public ContentLambda(final String text, final String label, final RoomViewState content, final Modifier modifier, final boolean enabled, final boolean visible, final int changed) {
        this.kind = 0;
        this.text = text;
        this.label = label;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.changed = changed;
    }

    /**
     * Kind 2, for ActionListItem; the Function0 goes into content.
     */
    public ContentLambda(final String s, final String s2, final boolean b, final Function0 actionCallback, final Modifier modifier, final boolean b2, final int n) {
        this.kind = 2;
        this.text = s;
        this.label = s2;
        this.enabled = b;
        this.content = actionCallback;
        this.modifier = modifier;
        this.visible = b2;
        this.changed = n;
    }

    /**
     * Kind 1, for ThemeArea; the flags come first here.
     */
    public ContentLambda(final boolean enabled, final boolean visible, final Function0 label, final String text, final ComposableLambda content, final ComposableLambda modifier, final int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.visible = visible;
        this.label = label;
        this.text = text;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The Integer argument is only null-checked through getClass(); the flags passed on come
        // from the captured changed field.
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // Any kind other than 1, 2 or 3 takes the LivestreamScreen branch, which is the one kind 0
        // relies on.
        switch (this.kind) {
            default: {
                // OR-ing 1 sets the lowest bit before updateChangedFlags; for changed = 6 the
                // value passed in is 7.
                final int z = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                RoomViewState content = (RoomViewState)this.content;
                final boolean enabled = this.enabled;
                final boolean visible = this.visible;
                LivestreamScreenKt.LivestreamScreen(this.text, (String)this.label, content, (Modifier)this.modifier, enabled, visible, composer, z, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                final int z2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final Modifier modifier = (Modifier)this.modifier;
                final boolean visible2 = this.visible;
                AppScreensKt.ActionListItem(this.text, (String)this.label, this.enabled, (Function0)this.content, modifier, visible2, composer, z2);
                return Unit.INSTANCE;
            }
            case 3: {
                final int z3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final boolean visible3 = this.visible;
                final Modifier modifier2 = (Modifier)this.modifier;
                SearchField.Content(this.text, (Function1)this.label, this.enabled, (Function1)this.content, visible3, modifier2, composer, z3);
                return Unit.INSTANCE;
            }
            // Kind 1 stores the callback in label and the two ComposableLambda values in content and
            // modifier, in that argument order.
            case 1: {
                final int z4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final boolean enabled2 = this.enabled;
                final boolean visible4 = this.visible;
                Function0 actionCallback = (Function0)this.label;
                final String s = this.text;
                ComposableLambda composableLambda = (ComposableLambda)this.content;
                ComposableLambda composableLambda2 = (ComposableLambda)this.modifier;
                PanelScreensKt.ThemeArea(enabled2, visible4, actionCallback, s, (Function2)composableLambda, (Function2)composableLambda2, composer, z4);
                return Unit.INSTANCE;
            }
        }
    }
}
