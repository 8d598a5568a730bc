package app.booking;

import app.dispute.ui2.DisputeUi;
import shop.besarfeh.core.network.model.ApplicationStatus;

/**
 * Content lambda hosting [DisputeUi.renderApprovalStatus]; both ids render the same way.
 */
public final class ItemContent implements M2.e_2 {
    public final int $id;
    public final ApplicationStatus $item;
    public final M2.a_2 $content;
    public final e0.o_2 $modifier;
    public final int $$changed;

    /**
     * The callback is stored in $content and becomes the second argument to renderApprovalStatus.
     */
    public ItemContent(ApplicationStatus applicationStatus, M2.a_2 removeCallback, e0.o_2 modifier, int changed, int id) {
        this.$id = id;
        this.$item = applicationStatus;
        this.$content = removeCallback;
        this.$modifier = modifier;
        this.$$changed = changed;
    }
    
    public Object invoke(Object composerArg, Object flagsArg) {
        // Both branches are identical, so the id does not affect rendering.
        switch (this.$id) {

            case 0:
            {
                S.q_2 composer = (S.q_2)composerArg;
                ((Integer)flagsArg).intValue();
                // The unboxed flags are discarded, but null or non-Integer flags still throw
                // before rendering. Only the captured mask, with its lowest bit forced, is passed
                // on.
                int updated = S.d_2.Z(this.$$changed | 1);
                DisputeUi.renderApprovalStatus(this.$item, this.$content, this.$modifier, composer, updated);
                return z2.z_2.a;
            }
            
            default:
            {
                S.q_2 composer = (S.q_2)composerArg;
                ((Integer)flagsArg).intValue();
                int updated = S.d_2.Z(this.$$changed | 1);
                DisputeUi.renderApprovalStatus(this.$item, this.$content, this.$modifier, composer, updated);
                return z2.z_2.a;
            }
        }
    }
}
