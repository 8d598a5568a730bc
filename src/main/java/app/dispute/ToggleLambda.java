package app.dispute;

import app.dispute.ui2.DisputeUi;
import app.dispute.ui.AppScreensKt;

public final class ToggleLambda implements M2.e_2 {
    public final int kind;
    public final boolean flagA;
    public final boolean flagB;
    public final M2.a_2 content;
    public final int changedBits;

    public ToggleLambda(boolean flagA, boolean flagB, M2.a_2 content, int changedBits, int kind) {
        this.kind = kind;
        this.flagA = flagA;
        this.flagB = flagB;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int kind = this.kind;
        S.q_2 composer = (S.q_2) o1;
        // The low bit is set once for all kinds. Kinds 0 and 1 call showMoreButton, and any other
        // kind calls renderShowMoreButton.
        int $changed_1 = S.d_2.Z(changedBits | 1);
        switch (kind) {
            case 0:
                AppScreensKt.showMoreButton(flagA, flagB, content, composer, $changed_1);
                break;
            case 1:
                AppScreensKt.showMoreButton(flagA, flagB, content, composer, $changed_1);
                break;
            default:
                DisputeUi.renderShowMoreButton(flagA, flagB, content, composer, $changed_1);
                break;
        }
        return z2.z_2.a;
    }
}
