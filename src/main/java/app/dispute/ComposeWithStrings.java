/*
 * Restart callback that re-invokes showFormDialog with eleven values captured at construction plus
 * the Composer it is given. Only flags is adjusted, and extraFlags is forwarded unchanged as the
 * final argument.
 */
package app.dispute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeWithStrings implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final String title;
    public final String subtitle;
    public final int flags;
    public final int extraFlags;
    public final Function1 onClick;
    public final Function0 icon;
    public final String hint;
    public final String label;
    public final int tint;
    /**
     * The argument order here matches the order used in invoke: title, subtitle, onClick, icon,
     * hint, label, tint, enabled, checked, then the two flag ints.
     */
    public ComposeWithStrings(String title, String subtitle, Function1 onClick, Function0 icon, String hint, String label, int tint, boolean enabled, boolean checked, int flags, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.icon = icon;
        this.hint = hint;
        this.label = label;
        this.tint = tint;
        this.enabled = enabled;
        this.checked = checked;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        // Bit 0 of the stored flags is set before updateChangedFlags, so stored 8 becomes 9 ahead
        // of the conversion.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String subtitleText = this.subtitle;
        boolean checkedValue = this.checked;
        // Unlike flags, this value does not go through updateChangedFlags and reaches
        // showFormDialog as stored.
        int extraFlagsValue = this.extraFlags;
        app.dispute.ui.AppScreensKt.showFormDialog(this.title, subtitleText, this.onClick, this.icon, this.hint, this.label, this.tint, this.enabled, checkedValue, composer, updatedFlags, extraFlagsValue);
        return Unit.INSTANCE;
    }
}
