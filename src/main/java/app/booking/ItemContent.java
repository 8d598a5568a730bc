/*
 * Makes one DisputeUi.renderApprovalStatus call with the stored status, callback and modifier,
 * plus a changed mask rebuilt from the captured one. The generic invoke does all the work itself
 * rather than through a typed overload.
 */
package app.booking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.dispute.ui2.DisputeUi;
import shop.besarfeh.core.network.model.ApplicationStatus;

/**
 * Content lambda hosting [DisputeUi.renderApprovalStatus]; both ids render the same way.
 */
public final class ItemContent implements Function2 {
    public final int $id;
    public final ApplicationStatus $item;
    public final Function0 $content;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * The id is the last parameter even though it is the first field, so callers pass it after the
     * changed mask.
     */
    public ItemContent(ApplicationStatus applicationStatus, Function0 removeCallback, Modifier modifier, int changed, int id) {
        this.$id = id;
        this.$item = applicationStatus;
        this.$content = removeCallback;
        this.$modifier = modifier;
        this.$$changed = changed;
    }
    
    public Object invoke(Object composerArg, Object flagsArg) {
        // Id 0 and every other id run identical steps, so the id never changes what is rendered.
        switch (this.$id) {

            case 0:
            {
                // The flags value is unboxed only as a cast check: a non-Integer throws
                // ClassCastException and null throws NullPointerException, but the number itself
                // is never used.
                Composer composer = (Composer)composerArg;
                ((Integer)flagsArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DisputeUi.renderApprovalStatus(this.$item, this.$content, this.$modifier, composer, updated);
                return Unit.INSTANCE;
            }
            
            default:
            {
                Composer composer = (Composer)composerArg;
                ((Integer)flagsArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DisputeUi.renderApprovalStatus(this.$item, this.$content, this.$modifier, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
