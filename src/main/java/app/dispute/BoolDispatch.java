package app.dispute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the two composer variants. Index 0 picks renderComposer.
 */
public final class BoolDispatch implements Function2 {
    public final boolean enabled;
    public final M2.f_2 callback;
    public final int index;
    public final int flags;
    public BoolDispatch(boolean enabled, M2.f_2 callback, int flags, int index) {
        this.index = index;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
    }
    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        int rep = this.index;
        S.q_2 composer = (S.q_2)composerObject;
        ((Integer)changedObject).intValue();
        // Re-runs the composer selected by index with the caller's updated flags
        switch(rep) {
            case 0: {
                int updatedFlags = S.d_2.Z(this.flags | 1);
                app.dispute.NoticeComposables.renderComposer(this.enabled, this.callback, composer, updatedFlags);
                break;
            }
            // Every index other than 0, including negatives, goes to showComposer.
            default: {
                int updatedFlags = S.d_2.Z(this.flags | 1);
                app.dispute2.DisputeUiKt.showComposer(this.enabled, this.callback, composer, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }
}
